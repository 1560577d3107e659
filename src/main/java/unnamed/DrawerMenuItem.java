/*
 * Common type for every drawer row kind; rows that open nothing return a null key.
 */
package unnamed;

/**
 * A row of the drawer menu. The key tells DrawerMenuListener which screen to open.
 */
public interface DrawerMenuItem {
    String getKey();
}
