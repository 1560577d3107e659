/*
 * Builds the broadcast intent: the fixed action ACTION_TRACK plus three string extras named
 * "action", "label" and "value". It names no component, so receivers are matched by the action
 * alone.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;

/**
 * Tracking events of the VPN start (prepare, establish) as a broadcast the app's
 * ExternalTrackerReceiver takes.
 */
public class ExternalTracker {
    public static final String ACTION_TRACK = "de.blinkt.openvpn.core.ACTION_TRACK";

    public static Intent trackingIntent(String action, String label, String value) {
        return new Intent(ACTION_TRACK)
                .putExtra("action", action)
                .putExtra("label", label)
                .putExtra("value", value);
    }
}
