/*
 * Keeps the traffic home-screen widgets current while any exist. onCreate builds an
 * AFConnectionService client with this service as both connection and VPN-state listener; each
 * start command stores the widget IDs, starts that client, redraws and arms a one-shot alarm to
 * TrafficTimerReceiver, which starts the service again and closes the loop. Redrawing is gated by
 * the connected flag, set in onConnected and cleared in onConnectionSuspended, and a VPN change to
 * CONNECTED redraws and re-arms straight away.
 */
package com.cyrozo.vpnproxy.freevpn.function.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;

import com.mellalin.AFConnectionService;
import com.mellalin.AFConnectionService.ServiceConnectionCallbacks;
import com.mellalin.AFConnectionService.VPNConnectionStateListener;
import com.cyrozo.vpnproxy.freevpn.MainActivity;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.TrafficFormatter;

public class WidgetService extends Service implements
        ServiceConnectionCallbacks, VPNConnectionStateListener {

    /**
     * Set only in onStartCommand from the start intent's extra; refreshWidgets walks this array.
     */
    private int[] appWidgetIds;
    private AFConnectionService connectionService;
    /**
     * True from onConnected until onConnectionSuspended; gates both refreshWidgets and the onStop
     * call in onDestroy.
     */
    private boolean connected;

    /**
     * Does nothing until connected. Both counters stay as dashes unless the VPN state is
     * CONNECTED, and then each widget gets a fresh RemoteViews with title, counters and a tap
     * action.
     */
    private void refreshWidgets() {
        if (connected) {
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
            AFConnectionService.TrafficStats stats = connectionService.getTrafficStats();
            String tx = "––", rx = "––";

            boolean vpnConnected = connectionService.getVPNConnectionState() == AFConnectionService.VPNConnectionState.CONNECTED;

            if (vpnConnected) {
                // toString drops the size span, so only the joined text reaches the widget, e.g.
                // "1.5 MB" shows as "1.5MB".
                tx = formatTraffic(TrafficFormatter.formatBytes(stats.getBytesOut(), false)).toString();
                rx = formatTraffic(TrafficFormatter.formatBytes(stats.getBytesIn(), false)).toString();
            }

            for (int appWidgetId : appWidgetIds) {
                RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_main);
                remoteViews.setTextViewText(R.id.title, vpnConnected ? getString(R.string.state_connected) : getString(R.string.app_name));
                remoteViews.setTextViewText(R.id.traffic_in, rx);
                remoteViews.setTextViewText(R.id.traffic_out, tx);

                // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity instead of stacking a
                // new one; request code 0 and flags 0 give every widget the same PendingIntent.
                Intent i = new Intent(this, MainActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent openAF = PendingIntent.getActivity(
                        this, 0, i, 0);
                remoteViews.setOnClickPendingIntent(R.id.root, openAF);

                manager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
    }

    /**
     * One-shot alarm back to TrafficTimerReceiver: 3600000 ms (one hour) when NOT_CONNECTED, 10000
     * ms (ten seconds) for any other state. Cancelling first keeps a single pending alarm;
     * ELAPSED_REALTIME does not wake the device, so a sleeping phone gets the tick on next wake.
     */
    private void scheduleUpdate() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, TrafficTimerReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                0, intent, 0);

        long delay;

        if (connectionService.getVPNConnectionState() == AFConnectionService.VPNConnectionState.NOT_CONNECTED) {
            delay = 3600000;
        } else {
            delay = 10000;
        }

        am.cancel(pendingIntent);
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay,
                pendingIntent);
    }

    /**
     * Splits on spaces and needs at least two parts, else returns null. The first two parts are
     * joined without a space and the last part is shrunk to 40% size: "1.5 MB" gives "1.5MB",
     * suffix "MB", start 3, span 3 to 5.
     */
    public Spannable formatTraffic(String traffic) {
        String [] parts = traffic.split(" ");

        if (parts.length < 2) {
            return null;
        }

        String suffix = parts[parts.length - 1];

        traffic = parts[0] + parts[1];

        int start = traffic.lastIndexOf(suffix);

        Spannable span = new SpannableStringBuilder(traffic);
        span.setSpan(new RelativeSizeSpan(0.4f), start, traffic.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Started-only service; binding is not offered.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnected() {
        connected = true;
        refreshWidgets();
    }

    /**
     * Only clears the flag, so later refreshes are skipped until onConnected fires again.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        connected = false;
    }

    /**
     * The client is only built here; the connection is opened by onStart in onStartCommand.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        connectionService = AFConnectionService.getInstance()
                .newBuilder(this)
                .addConnectionCallbacksListener(this)
                .addVPNConnectionStateListener(this)
                .build();
    }

    @Override
    public void onDestroy() {
        // onStop is only sent when a connection was actually reported.
        if (connectionService != null && connected) {
            connectionService.onStop();
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes when the system restarts the service under the default sticky
        // result; without widget IDs nothing is refreshed or scheduled.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

        // Called on every start command, so on each alarm tick as well.
        connectionService.onStart();

        refreshWidgets();
        scheduleUpdate();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState state) {
        // Only CONNECTED causes an immediate redraw and moves the alarm to the ten-second cadence;
        // other state changes wait for the next alarm.
        if (state == AFConnectionService.VPNConnectionState.CONNECTED) {
            refreshWidgets();
            scheduleUpdate();
        }
    }

    @Override
    public void onVPNPermissionRequested() {

    }

    @Override
    public void onVPNPermissionGranted(boolean isGranted) {

    }

}
