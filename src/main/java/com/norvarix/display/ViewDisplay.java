/*
 * Implemented by AbstractDialog, whose display builds and shows an alert dialog.
 */
package com.norvarix.display;

/**
 * A way to show the fetched update information to the user.
 */
public interface ViewDisplay {

    void display();
}
