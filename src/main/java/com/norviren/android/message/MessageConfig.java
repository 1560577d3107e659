/*
 * Answers what the device allows for messages; isNotifyAllowed reflects whether the user has
 * switched off this app's notifications.
 */
package com.norviren.android.message;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * What the device allows the push messages to do.
 */
public class MessageConfig {

    private final Context context;

    public MessageConfig(Context context) {
        this.context = context;
    }

    public boolean isNotifyAllowed() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
