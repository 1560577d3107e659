/*
 * The two display kinds for update information: an alert dialog or a notification.
 */
package com.norvarix.display;

public enum ViewDisplayType {
    ALERT_DIALOG,
    NOTIFICATION
}
