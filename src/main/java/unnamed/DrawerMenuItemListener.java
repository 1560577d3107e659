/*
 * Callback that MainMenuAdapter calls with the item of the tapped entry row.
 */
package unnamed;

/**
 * Told when a drawer menu entry is tapped.
 */
public interface DrawerMenuItemListener {
    void onItemClick(DrawerMenuItem item);
}
