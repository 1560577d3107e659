/*
 * Drives the app's handling of the connectivity broadcast by faking a WiFi join through
 * Robolectric shadows. Each test then checks which screen was started, which notifications were
 * posted and which EventBus events arrived. The outcome depends on three things: preferences such
 * as the start flag, auto-connect and VPN reminders; the known-network list saved through AppUtils
 * into Paper storage; and the VPN state held by AFConnectionService. The test class subscribes to
 * the bus itself and records events in arrival order. The default time zone is shifted so the
 * local clock reads noon, and restored afterwards.
 */
package com.cyrozo.vpnproxy.freevpn.function.connectivitychange;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifi;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.NeverAskNotificationReceiver;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.UnprotectedWifiAlertActivity;
import com.mellalin.AFConnectionService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import io.paperdb.Paper;
import unnamed.AppUtils;
import unnamed.AutoConnectVpnEvent;
import unnamed.ConnectivityChangeEvent;
import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    private Application app;
    private TimeZone savedZone;
    /**
     * Every recorded bus event, in arrival order; tests inspect the first or the last entry.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the preference singleton so values cached by an earlier test are not served.
        resetInstance(SharedPrefsManager.class);
        Paper.init(app);
        // Empties Paper storage, so no WiFi network is known when a test starts.
        Paper.book().destroy();
        // Every test starts with the VPN reported as not connected.
        AFConnectionService.getInstance().onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState.NOT_CONNECTED);
        // Noon local time, outside the quiet hours 1-7 of the daily notification.
        savedZone = TimeZone.getDefault();
        // Current UTC hour, 0 to 23. Example: at UTC hour 15 the offset is (12 - 15 + 24) % 24 =
        // 21, so the zone is GMT+21:00 and local time is 15 + 21 = 36, which is hour 12 of the
        // next day.
        long utcHour = (System.currentTimeMillis() / 3600000L) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (12 - utcHour + 24) % 24)));
        // Marks the start button as pressed; without it the receiver does nothing, as the last
        // test shows.
        SharedPrefsManager.getInstance(app).putBoolean("splash_start_now_clicked", true);
        // Registered here and removed in tearDown, so this instance never collects another test's
        // events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TimeZone.setDefault(savedZone);
    }

    @Subscribe
    public void onAutoConnect(AutoConnectVpnEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onConnectivity(ConnectivityChangeEvent event) {
        events.add(event);
    }

    /** Joins WiFi "Cafe" (a configured network) and sends the platform's connectivity broadcast. */
    private void joinWifi() {
        // The same NetworkInfo becomes both the active network and the broadcast extra, so the
        // receiver sees one consistent connected WiFi.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration keeps the SSID in quotes while WifiInfo carries the bare name; the
        // network id returned by addNetwork ties the two together.
        config.SSID = "\"Cafe\"";
        int id = wifi.addNetwork(config);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("Cafe");
        shadowOf(wifiInfo).setNetworkId(id);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        // Runs the receiver and anything it posts to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next activity started through the application, or null if none is queued.
     */
    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void unknownWifiOpensTheUnprotectedAlertAndPostsTheDailyNotification() {
        joinWifi();

        Intent alert = nextActivity();
        assertEquals(UnprotectedWifiAlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals("Cafe", alert.getStringExtra("ssid"));
        // The ConnectivityChangeEvent is the first thing recorded for the join.
        assertTrue(events.get(0) instanceof ConnectivityChangeEvent);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("daily notification", shadowOf(nm).getNotification(0));
        assertNull("unprotected notification is cancelled once the alert opens", shadowOf(nm).getNotification(291));
        // The stored message index must be 0; the -1 default makes a missing write fail.
        assertEquals(0, SharedPrefsManager.getInstance(app).getInt("last_notification_message_index", -1));

        // The same day brings no second daily notification, and the alert waits two hours.
        nm.cancelAll();
        joinWifi();
        assertNull(shadowOf(nm).getNotification(0));
        assertNull(nextActivity());
    }

    @Test
    public void protectedKnownWifiAsksTheMainScreenToConnect() {
        LinkedHashMap<String, ConnectedWifi> known = new LinkedHashMap<>();
        // Known and marked true: the join should post an auto-connect request and open no screen.
        known.put("Cafe", new ConnectedWifi("Cafe", true));
        AppUtils.saveConnectedWifiList(known);

        joinWifi();

        // Checked at the end of the list because the connectivity event comes first.
        assertTrue(events.get(events.size() - 1) instanceof AutoConnectVpnEvent);
        assertNull(nextActivity());
    }

    @Test
    public void otherCasesOpenTheBoosterPopup() {
        LinkedHashMap<String, ConnectedWifi> known = new LinkedHashMap<>();
        // Known but marked false.
        known.put("Cafe", new ConnectedWifi("Cafe", false));
        AppUtils.saveConnectedWifiList(known);
        joinWifi();
        assertEquals(WifiBoosterHomeActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Auto-connect switched off: a protected network gets the popup too.
        known.put("Cafe", new ConnectedWifi("Cafe", true));
        AppUtils.saveConnectedWifiList(known);
        // Written straight to the named preference file, with commit so the value is stored before
        // the next broadcast.
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putBoolean("setting_auto_connect", false).commit();
        joinWifi();
        assertEquals(WifiBoosterHomeActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Confirms this join posted no auto-connect request.
        assertFalse(events.get(events.size() - 1) instanceof AutoConnectVpnEvent);

        // VPN already on: popup, even on an unknown network.
        Paper.book().destroy();
        AFConnectionService.getInstance().onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState.CONNECTED);
        joinWifi();
        assertEquals(WifiBoosterHomeActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void neverAskStopsTheUnprotectedAlert() {
        // An explicit broadcast to NeverAskNotificationReceiver, delivered once the looper idles.
        app.sendBroadcast(new Intent(app, NeverAskNotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true makes this fail if the receiver never wrote false.
        assertFalse(SharedPrefsManager.getInstance(app).getBoolean("setting_remind_vpn", true));

        joinWifi();

        // With reminders off, an unknown network gets the booster popup instead of the unprotected
        // alert.
        assertEquals(WifiBoosterHomeActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void nothingHappensBeforeTheUserStartedTheAppOrWhenOffline() {
        SharedPrefsManager.getInstance(app).putBoolean("splash_start_now_clicked", false);
        joinWifi();
        assertNull(nextActivity());

        // A disconnected WiFi info, sent only as the broadcast extra.
        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        SharedPrefsManager.getInstance(app).putBoolean("splash_start_now_clicked", true);
        // Cleared so that index 0 holds the event from this broadcast.
        events.clear();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, lost));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.get(0) instanceof ConnectivityChangeEvent);
        assertNull(nextActivity());
    }
}
