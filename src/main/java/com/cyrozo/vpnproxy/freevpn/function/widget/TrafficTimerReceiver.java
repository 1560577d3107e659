/*
 * Alarm target that WidgetService schedules: on each broadcast it looks up the placed
 * TrafficWidgetProvider widgets and either restarts WidgetService with their IDs, so it refreshes
 * and sets the next alarm, or stops it when no widget remains.
 */
package com.cyrozo.vpnproxy.freevpn.function.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class TrafficTimerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        int[] widgetIDs = AppWidgetManager.getInstance(appContext)
                .getAppWidgetIds(new ComponentName(appContext, TrafficWidgetProvider.class));

        Intent service = new Intent(context, WidgetService.class);
        service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIDs);

        // With zero widgets the service is stopped instead, so onStartCommand sets no new alarm
        // and the refresh cycle ends.
        if (widgetIDs.length > 0) {
            context.startService(service);
        } else {
            context.stopService(service);
        }
    }
}
