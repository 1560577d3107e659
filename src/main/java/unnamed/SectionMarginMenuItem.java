/*
 * Marker row: MainMenuAdapter gives it type 2 and keeps it disabled.
 */
package unnamed;

/**
 * Empty space at the top of the drawer menu. It opens nothing.
 */
public class SectionMarginMenuItem implements DrawerMenuItem {
    @Override
    public String getKey() {
        return null;
    }
}
