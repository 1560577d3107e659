/*
 * Handles a tap on the notification action. The stored "setting_remind_vpn" flag is set to false
 * and notification 291 is cancelled. The id must match the one the notification was posted with,
 * or the notification stays.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SharedPrefsManager;

/**
 * The "Never ask" action of the unprotected-WiFi notification: turns the reminder off and removes
 * the notification.
 */
public class NeverAskNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPrefsManager.getInstance(context).putBoolean("setting_remind_vpn", false);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(291);
    }
}
