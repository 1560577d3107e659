/*
 * Immutable drawer entry: MainMenuAdapter shows its title and hands it back on a tap, and the
 * listener reads its key.
 */
package unnamed;

/**
 * A drawer entry with a title and the key of the screen it opens.
 */
public class MenuObjectItem implements DrawerMenuItem {
    private final String title;
    private final String key;

    public MenuObjectItem(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getKey() {
        return key;
    }
}
