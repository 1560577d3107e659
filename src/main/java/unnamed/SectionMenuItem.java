/*
 * Marker row: MainMenuAdapter gives it type 1 and never makes it clickable.
 */
package unnamed;

/**
 * A divider line between groups of drawer entries. It opens nothing.
 */
public class SectionMenuItem implements DrawerMenuItem {
    @Override
    public String getKey() {
        return null;
    }
}
