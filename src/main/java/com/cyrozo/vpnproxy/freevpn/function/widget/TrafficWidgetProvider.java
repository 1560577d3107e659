/*
 * Each widget update only sends an explicit broadcast to TrafficTimerReceiver. The manager and
 * widget ids passed in are not used here.
 */
package com.cyrozo.vpnproxy.freevpn.function.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * The traffic widget: each update hands over to TrafficTimerReceiver, which starts WidgetService
 * for the placed widgets.
 */
public class TrafficWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.sendBroadcast(new Intent(context, TrafficTimerReceiver.class));
    }
}
