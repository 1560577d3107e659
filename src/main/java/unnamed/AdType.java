/*
 * Ad format enum whose string form equals its name, parsed case-insensitively.
 */
package unnamed;

public enum AdType {
    TEXT("TEXT"), INTERSTITIAL("INTERSTITIAL");

    private String value;

    AdType(String value) {
        this.value = value;
    }

    /**
     * Anything unmatched, including null, falls back to TEXT: "interstitial" gives INTERSTITIAL,
     * "banner" gives TEXT.
     */
    public static AdType fromValue(String value) {
        for (AdType type : AdType.values()) {
            if (type.getValue().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return TEXT;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
