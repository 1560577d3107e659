/*
 * Reads advertising settings from several SharedPreferences groups, which NorvirenProperties
 * supplies once at construction, and returns them as strings and booleans with fallbacks.
 * getInstance builds one process-wide instance lazily, using double-checked locking on a volatile
 * field so only one construction runs. Each getter reads its group at call time, so values written
 * to these groups show up on the next call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norviren.android.NorvirenProperties;

public final class AdConfig {

    private final String className = AdConfig.class.getName();

    private NorvirenProperties mProperties;
    private final SharedPreferences extraPreferences;
    private final SharedPreferences gadPreferences;
    private final SharedPreferences fanPreferences;
    private final SharedPreferences mvtPreferences;
    private final SharedPreferences customGroupPreferences;

    //singleton
    private static volatile AdConfig instance = null;

    /**
     * Private, so construction happens only through getInstance; each preference group is fetched
     * once here and kept for the life of the instance.
     */
    private AdConfig(final Context context) {
        mProperties = NorvirenProperties.with(context);
        this.extraPreferences = mProperties.getExtraPreferences();
        this.gadPreferences = mProperties.getGADPreferences();
        this.fanPreferences = mProperties.getFANPreferences();
        this.mvtPreferences = mProperties.getMVTPreferences();
        this.customGroupPreferences = mProperties.getCustomGroupPreferences("ym");
    }

    /**
     * Only the first call's Context is used; every later call returns the existing instance and
     * ignores its argument.
     */
    public static AdConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfig.class) {
                if (instance == null) {
                    instance = new AdConfig(context);
                }
            }
        }
        return instance;
    }

    public String getNativeId() {
        // A fixed default id is returned when the MVT group has no "native_id" entry.
        return mvtPreferences.getString("native_id", "19376");
    }

    public String getGadString(String key, String defaultValue) {
        return gadPreferences.getString(key, defaultValue);
    }

    public boolean getGadBoolean(String key) {
        // A missing key reads as false.
        return getGadBoolean(key, false);
    }

    public boolean getGadBoolean(String key, boolean defaultValue) {
        return gadPreferences.getBoolean(key, defaultValue);
    }

    public String getAdSplashType() {
        // The stored value passes through AdType.fromValue, so a known type's value is
        // returned. An absent key gives TEXT.
        return AdType.fromValue(extraPreferences.getString("ad_splash_type", AdType.TEXT.getValue())).getValue();
    }

    public String getFanString(String key, String defaultValue) {
        return fanPreferences.getString(key, defaultValue);
    }

    public boolean getFanBoolean(String key) {
        return getFanBoolean(key, false);
    }

    public boolean getFanBoolean(String key, boolean defaultValue) {
        return fanPreferences.getBoolean(key, defaultValue);
    }

    public String getAdnPriority() {
        // An empty string means no priority has been stored.
        return extraPreferences.getString("adn_priority", "");
    }

    /**
     * The OrEmpty variants fix the default at "", so an absent key comes back as an empty string
     * rather than null.
     */
    public String getGadStringOrEmpty(String key) {
        return getGadString(key, "");
    }

    public String getFanStringOrEmpty(String key) {
        return getFanString(key, "");
    }
}
