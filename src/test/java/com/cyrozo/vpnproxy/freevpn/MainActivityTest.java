package com.cyrozo.vpnproxy.freevpn;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.bindEngine;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.network;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetEventBus;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;
import com.cyrozo.vpnproxy.freevpn.function.vpn.ResultConnectVPNActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist.ConnectedWifiListActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;
import com.mellalin.AFConnectionService;
import com.mellalin.AFConnectionService.VPNConnectionState;

import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.TrafficStatus;

import free.turbomaster.unblock.proxy.pro.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import replacement.ReplacementServer;
import unnamed.AppUtils;
import unnamed.AutoConnectVpnEvent;
import unnamed.NamedToggle;
import unnamed.SharedPrefsManager;

/**
 * The main screen driven as a user does, against the replacement VPN API on 127.0.0.1 and the
 * engine stand-in, which the system binds for the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private ReplacementServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Reused across frames for one screen size; open clears it so a new activity gets a fresh
     * bitmap.
     */
    private Canvas canvas;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both singletons would otherwise carry an earlier test's state into this one.
        resetInstance(SharedPrefsManager.class, AFConnectionService.class);
        resetEventBus();
        server = new ReplacementServer().start();
        // The update endpoint also points at the local server, whose newer version is why open
        // must dismiss an upgrade prompt.
        prefs().edit()
                .putString("unlimitedfreevpn.KEY_CUSTOM_ENDPOINT", server.address())
                .putString("unlimitedfreevpn.KEY_UPDATE_ENDPOINT", "http://" + server.address() + "/latest")
                .putBoolean("KEY_FIRST_START", false)
                .commit();
        // Set up after the settings are committed, so the client reads the local address.
        SecureVPNApplication.getInstance().initAfClient();
        bindEngine();
        // Mobile data by default; tests that need WiFi or no network switch it.
        network(ConnectivityManager.TYPE_MOBILE);
        // Frames follow the looper's clock, as on a device, so the rocket takes its real time.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // A test may already have destroyed the activity itself, as the rating test does, so
        // destroy is not repeated.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void connectLogsInFetchesCredentialsAndReachesConnected() throws Exception {
        // open has already put off the upgrade prompt, so the main screen is in front.
        open(new Intent());
        assertEquals(app.getString(R.string.main_connect), text(R.id.btn_connect));

        press(view(R.id.btn_connect));
        // The rocket takes off with its fire on while the attempt runs.
        waitFor("rocket fire", () -> view(R.id.rocket_view).getVisibility() == View.VISIBLE);
        // First run: Android asks for the VPN permission and the user allows it.
        grantVpnPermission();
        waitForState(VPNConnectionState.CONNECTED);

        // The single tap both logged in and connected.
        assertTrue(SecureVPNApplication.getInstance().getAfClientService().isLoggedIn());
        assertEquals(app.getString(R.string.main_connection_state_on), text(R.id.tv_connection_state));
        assertEquals(app.getString(R.string.main_disconnect), text(R.id.btn_connect));
        assertEquals(View.VISIBLE, view(R.id.layout_connection_time).getVisibility());
        assertEquals(app.getString(R.string.server_list_random_server), text(R.id.tv_connected_location));
        // The timer counts the tunnel's time (wall clock) and, like the speed labels, ticks every second.
        assertEquals("00:00:00", text(R.id.tv_connection_time));
        // Thread.sleep lets wall-clock time pass for the timer, and idleFor runs the looper's
        // per-second tick; the label needs both.
        Thread.sleep(1100);
        idleFor(1100);
        // Any value from 1 to 9 s allows for the time the test itself took.
        assertTrue(text(R.id.tv_connection_time).matches("00:00:0[1-9]"));
        assertTrue(text(R.id.tv_download_speed).endsWith("/s"));
        assertTrue(text(R.id.tv_upload_speed).endsWith("/s"));
        // The 20 s timeout was dropped on connecting.
        idleFor(21000);
        assertEquals(VPNConnectionState.CONNECTED, state());
    }

    @Test
    public void disconnectGoesThroughTheRocketDialogAndOpensTheResultWithUploadAndDownload() throws Exception {
        connected();
        countTraffic(2048L, 1024L);

        Intent result = disconnect();
        // Bytes sent are the upload, bytes received the download.
        assertEquals(1024L, result.getLongExtra("upload_data", -1));
        assertEquals(2048L, result.getLongExtra("download_data", -1));
        assertEquals(app.getString(R.string.server_list_random_server), result.getStringExtra("country_name"));
    }

    @Test
    public void cancellingTheRocketDialogKeepsTheVpn() throws Exception {
        connected();
        // With the VPN up, the button opens the rocket dialog instead of disconnecting at once.
        press(view(R.id.btn_connect));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Waits out the dialog's dismissal before checking that nothing else happened.
        idleFor(3000);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(VPNConnectionState.CONNECTED, state());
        // No result screen was started, unlike after a confirmed disconnect.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineTheConnectButtonShowsTheNoInternetDialog() throws Exception {
        open(new Intent());
        network(-1);
        press(view(R.id.btn_connect));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_no_internet_message));
        // A further second shows that no login or connect started behind the dialog.
        idleFor(1000);
        assertEquals(VPNConnectionState.NOT_CONNECTED, state());
        assertFalse(SecureVPNApplication.getInstance().getAfClientService().isLoggedIn());
    }

    @Test
    public void backAsksForARatingFirstAndThenExits() throws Exception {
        open(new Intent());
        // The first back is held back and shows the rate prompt instead of finishing.
        activity.onBackPressed();
        idleFor(50);
        assertFalse(activity.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.tv_rate_message));

        // With the prompt showing, a second back finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateInTheDialogOpensTheStoreAndLaterBackExitsAtOnce() throws Exception {
        open(new Intent());
        activity.onBackPressed();
        idleFor(50);
        // The rate AlertDialog's positive button.
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent's data names this app's package.
        assertTrue(store.getDataString().contains(app.getPackageName()));
        // Destroyed here so the next open builds a fresh activity; tearDown then skips it.
        controller.pause().stop().destroy();

        // A fresh screen's back exits at once, so the rating choice outlived the earlier activity.
        open(new Intent());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoConnectExtraConnectsOnceOnOpening() throws Exception {
        // Without a stored grant the automatic connect would stop at a permission request the test
        // never answers.
        permissionGrantedBefore();
        open(new Intent().putExtra(MainActivity.AUTO_CONNECT, true));
        waitForState(VPNConnectionState.CONNECTED);
        // The extra is cleared after use, so the same intent does not connect a second time.
        assertFalse(activity.getIntent().getBooleanExtra(MainActivity.AUTO_CONNECT, true));
    }

    @Test
    public void autoConnectEventConnects() throws Exception {
        permissionGrantedBefore();
        open(new Intent());
        // Posted from the test thread after the screen has registered with the bus.
        EventBus.getDefault().post(new AutoConnectVpnEvent());
        waitForState(VPNConnectionState.CONNECTED);
    }

    @Test
    public void aStickyAutoConnectEventPostedBeforeTheScreenConnectsOnOpening() throws Exception {
        permissionGrantedBefore();
        // Sticky, so the bus keeps it and delivers it when the screen registers during open.
        EventBus.getDefault().postSticky(new AutoConnectVpnEvent());
        open(new Intent());
        waitForState(VPNConnectionState.CONNECTED);
    }

    @Test
    public void notificationActionOpensItsScreen() throws Exception {
        open(new Intent().putExtra("notification_action", "display_ip"));
        assertEquals(CheckIpActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // onNewIntent covers a notification arriving while the screen is already open.
        activity.onNewIntent(new Intent().putExtra("notification_action", "BOOST_WIFI"));
        assertEquals(WifiBoosterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        // The WiFi entries are tried with WiFi as the active network.
        network(ConnectivityManager.TYPE_WIFI);
        open(new Intent());
        Object[][] entries = {
                {R.string.wifi_boost, WifiBoosterActivity.class},
                {R.string.result_checkip_bt, CheckIpActivity.class},
                {R.string.connected_wifi_list, ConnectedWifiListActivity.class},
                {R.string.menu_item_about, AboutActivity.class},
                {R.string.menu_item_setting, SettingActivity.class},
                {R.string.faq_tittle, FAQActivity.class},
        };
        for (Object[] entry : entries) {
            // The drawer is reopened for every entry, since picking one closes it.
            press(view(R.id.menu_item_open_menu));
            // 500 ms of drawn frames lets the drawer's slide finish.
            idleFor(500);
            assertTrue(activity.mDrawerLayout.isDrawerOpen(activity.mListMenuDrawer));
            // Rows are found by their shown title, so these strings must match the menu's.
            press(menuEntry(app.getString((Integer) entry[0])));
            idleFor(500);

            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            assertFalse(activity.mDrawerLayout.isDrawerOpen(activity.mListMenuDrawer));
        }
    }

    @Test
    public void toolbarScanNeedsWifiAndTheLocationOpensTheServerList() throws Exception {
        open(new Intent());
        // Still on mobile data from setUp.
        press(view(R.id.tool_bar_left_action));
        // Scanning needs WiFi: on mobile data only a toast tells so.
        assertEquals(app.getString(R.string.message_no_wifi), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The location entry opens the server list whatever the network.
        press(view(R.id.menu_item_connect_list));
        assertEquals(ServerListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        network(ConnectivityManager.TYPE_WIFI);
        press(view(R.id.tool_bar_left_action));
        assertEquals(ScanWifiActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void losingTheNetworkDropsTheVpnAndShowsTheTip() throws Exception {
        connected();

        network(-1);
        // What Android broadcasts: ConnectivityReceiver hands it on to the screen.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        false, NetworkInfo.State.DISCONNECTED)));
        idleFor(1000);

        assertEquals(VPNConnectionState.NOT_CONNECTED, state());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_internet_message));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Both speed labels drop to zero with the network.
        assertEquals("0.0KB/s", text(R.id.tv_download_speed));
        assertEquals("0.0KB/s", text(R.id.tv_upload_speed));
    }

    @Test
    public void speedsCountTheTrafficAfterANetworkChangeInTheFirstSecond() throws Exception {
        // The counters start at zero before the screen takes its first sample.
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        // Built without open, so there is no wait for the upgrade prompt.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        activity = controller.get();
        idleFor(100);
        // The network change arrives within the screen's first 100 ms, before its first full
        // second of sampling.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        true, NetworkInfo.State.CONNECTED)));
        // Each second adds 4096 bytes received and 2048 sent, so a rate of 4096 and 2048 per
        // second is expected, not the running totals of 12288 and 6144.
        for (int second = 1; second <= 3; second++) {
            ShadowTrafficStats.setTotalRxBytes(second * 4096);
            ShadowTrafficStats.setTotalTxBytes(second * 2048);
            idleFor(1000);
        }

        assertEquals(AppUtils.formatSize(4096) + "/s", text(R.id.tv_download_speed));
        assertEquals(AppUtils.formatSize(2048) + "/s", text(R.id.tv_upload_speed));
    }

    @Test
    public void pickingACountryWhileConnectedReconnectsThere() throws Exception {
        connected();

        // What the server list posts on a pick.
        EventBus.getDefault().post(new NamedToggle("de", true));
        // The pick changes the service's country at once, before the reconnect runs.
        assertEquals("de", SecureVPNApplication.getInstance().getAfClientService().getCountry().getCountry());
        // The reconnect shows as a drop to NOT_CONNECTED followed by CONNECTED.
        waitForState(VPNConnectionState.NOT_CONNECTED);
        waitForState(VPNConnectionState.CONNECTED);

        // startsWith, so the label may add more after the country name.
        assertTrue(text(R.id.tv_connected_location).startsWith(new Locale("", "de").getDisplayCountry()));
        // The earlier connect's earth animation, cleared by the reconnect, must not stop the disconnect.
        disconnect();
    }

    @Test
    public void aPickFromTheResultScreensOtherCountryConnectsThere() throws Exception {
        permissionGrantedBefore();
        open(new Intent());

        // The server list opened with auto_connect posts the pick enabled.
        EventBus.getDefault().post(new NamedToggle("de", true));
        // No button tap: the enabled pick alone starts the connection.
        waitForState(VPNConnectionState.CONNECTED);

        assertEquals("de", SecureVPNApplication.getInstance().getAfClientService().getCountry().getCountry());
    }

    @Test
    public void anUnreachableServerIsToldAndEachTapTriesAgain() throws Exception {
        open(new Intent());
        // Stopped after open, so the upgrade prompt has already been answered.
        server.stop();
        press(view(R.id.btn_connect));
        // Counting toasts shows each tap makes exactly one new attempt.
        waitFor("login failure", () -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.main_unreachable), ShadowToast.getTextOfLatestToast());
        assertEquals(VPNConnectionState.NOT_CONNECTED, state());

        press(view(R.id.btn_connect));
        waitFor("second login failure", () -> ShadowToast.shownToastCount() == 2);
        assertFalse(SecureVPNApplication.getInstance().getAfClientService().isLoggedIn());
    }

    @Test
    public void aFailedCredentialsRequestIsToldAndTheNextTapTriesAgain() throws Exception {
        // With a stored token the attempt goes straight to the credentials request, which is the
        // step that fails here.
        app.getSharedPreferences("NORTHGHOST_SHAREDPREFS_KEY", Context.MODE_PRIVATE).edit()
                .putString("access_token", "session").commit();
        open(new Intent());
        server.stop();
        press(view(R.id.btn_connect));
        waitFor("credentials failure", () -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.main_unable_to_connect), ShadowToast.getTextOfLatestToast());

        press(view(R.id.btn_connect));
        waitFor("second credentials failure", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.main_unable_to_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedTokenLogsInAgainAndConnects() throws Exception {
        permissionGrantedBefore();
        // The replacement server refuses this token, so the app has to log in again.
        app.getSharedPreferences("NORTHGHOST_SHAREDPREFS_KEY", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        open(new Intent());
        press(view(R.id.btn_connect));
        waitForState(VPNConnectionState.CONNECTED);

        // The refusal still shows the unable-to-connect toast before the retry succeeds.
        assertEquals(app.getString(R.string.main_unable_to_connect), ShadowToast.getTextOfLatestToast());
        // A fresh token has replaced the refused one.
        assertFalse("expired".equals(app.getSharedPreferences("NORTHGHOST_SHAREDPREFS_KEY", Context.MODE_PRIVATE)
                .getString("access_token", null)));
        disconnect();
    }

    @Test
    public void refusingTheVpnPermissionStopsTheAttempt() throws Exception {
        open(new Intent());
        press(view(R.id.btn_connect));
        // peek, not get, so the request stays queued for receiveResult below.
        waitFor("permission request", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(VPNConnectionState.CONNECTING, state());

        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // 50 ms lets the cancelled result reach the activity and reset the state.
        idleFor(50);

        assertEquals(VPNConnectionState.NOT_CONNECTED, state());
        assertEquals(app.getString(R.string.main_vpn_permission_not_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAttemptThatStallsIsStoppedAfterTwentySeconds() throws Exception {
        open(new Intent());
        press(view(R.id.btn_connect));
        waitFor("permission request", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // 18 s of drawn frames, still short of the 20 s timeout.
        idleFor(18000);
        assertEquals(VPNConnectionState.CONNECTING, state());

        // The rocket lands after its lap, or the 20 s timeout strikes: either stops the attempt.
        idleFor(3000);
        assertEquals(VPNConnectionState.NOT_CONNECTED, state());
        assertEquals(app.getString(R.string.main_connect), text(R.id.btn_connect));
        // Which toast shows depends on which of the two stopped the attempt.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.message_no_find_server))
                || ShadowToast.showedToast(app.getString(R.string.main_do_not_find_server)));
    }

    // ---- helpers ----

    private void open(Intent intent) throws Exception {
        // setClass targets MainActivity while keeping the test's extras.
        controller = Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class)).setup();
        activity = controller.get();
        // Cleared so drawScreen allocates a canvas for the new window.
        canvas = null;
        // The replacement server offers a newer version: the user puts the upgrade off.
        waitFor("upgrade prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_later) != null);
        // press, not tap, so the dialog's dismissal frames are drawn.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_later));
    }

    /** The user granted the VPN permission on an earlier run. */
    private static void permissionGrantedBefore() {
        // A null prepare result means VpnService.prepare asks for no user consent.
        ShadowVpnService.setPrepareResult(null);
    }

    private void grantVpnPermission() throws Exception {
        waitFor("VPN permission request", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Android keeps the grant for later attempts.
        ShadowVpnService.setPrepareResult(null);
        // RESULT_OK stands for the user's consent; it is delivered to the activity's result
        // callback.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
    }

    /**
     * Brings a fresh screen to a live VPN, the starting point of the tests that call it.
     */
    private void connected() throws Exception {
        open(new Intent());
        press(view(R.id.btn_connect));
        waitFor("rocket fire", () -> view(R.id.rocket_view).getVisibility() == View.VISIBLE);
        grantVpnPermission();
        waitForState(VPNConnectionState.CONNECTED);
        // 3 s lets the connect animations settle before the test acts.
        idleFor(3000);
        // Screens started on the way are forgotten, so later checks see only new starts.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Disconnect confirmed in the rocket dialog: the VPN stops and the result screen opens. */
    private Intent disconnect() throws Exception {
        shadowOf(app).clearNextStartedActivities();
        press(view(R.id.btn_connect));
        // The dialog is recognised by its message, not just by being the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.main_disconnect_vpn_title),
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        press(dialog.findViewById(R.id.tv_positive));
        // 3 s covers the disconnect and the start of the result screen.
        idleFor(3000);

        assertEquals(VPNConnectionState.NOT_CONNECTED, state());
        assertEquals(app.getString(R.string.main_connect), text(R.id.btn_connect));
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultConnectVPNActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    /** The stand-in engine moves no bytes: the test counts some as a tunnel would. */
    private static void countTraffic(final long in, final long out) throws Exception {
        Field field = AFConnectionService.class.getDeclaredField("openVPNAPIService");
        field.setAccessible(true);
        final IOpenVPNAPIService engine = (IOpenVPNAPIService) field.get(AFConnectionService.getInstance());
        field.set(AFConnectionService.getInstance(), Proxy.newProxyInstance(IOpenVPNAPIService.class.getClassLoader(),
                new Class<?>[]{IOpenVPNAPIService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getTrafficStats")) {
                        TrafficStatus status = engine.getTrafficStats();
                        status.setTrafficIn(in);
                        status.setTrafficOut(out);
                        return status;
                    }
                    try {
                        return method.invoke(engine, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper so callers see the engine's own
                        // exception.
                        throw e.getCause();
                    }
                }));
    }

    private View menuEntry(String title) {
        ListView list = activity.findViewById(R.id.menu_list_view);
        // Only rows laid out as children are searched; a row scrolled out of view fails the
        // lookup.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_menu_title);
            if (row != null && title.equals(row.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Read straight from the service singleton rather than from any label.
     */
    private static VPNConnectionState state() {
        return AFConnectionService.getInstance().getVPNConnectionState();
    }

    /** A tap as the user makes it, then the frames that follow it. */
    private void press(View view) throws Exception {
        tap(view);
        // 50 ms, about three frames, lets what the click started run and draw.
        idleFor(50);
    }

    /**
     * Lets time pass on the main looper frame by frame and draws the screen each frame, as the
     * display does: view animations and the drawer's slide advance as they are drawn.
     */
    private void idleFor(long millis) throws Exception {
        for (long passed = 0; passed < millis; passed += 16) {
            // The last step is shortened so exactly millis pass: 50 ms runs 16, 16, 16 and 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
            drawScreen();
        }
    }

    /**
     * One display frame: it returns without drawing while there is no live, laid-out window.
     */
    private void drawScreen() throws Exception {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        View screen = activity.getWindow().getDecorView();
        // Width 0 means the window has not been laid out yet, so there is nothing to draw.
        if (screen.getWidth() == 0) {
            return;
        }
        if (canvas == null) {
            canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        }
        // The drawing time is set to the looper's clock by reflection, so animations computed
        // during draw see the simulated time.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(screen);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        drawingTime.setLong(info, SystemClock.uptimeMillis());
        screen.draw(canvas);
    }

    /**
     * Polls through waitFor, so frames keep drawing while the state changes.
     */
    private void waitForState(VPNConnectionState wanted) throws Exception {
        waitFor(wanted.name(), () -> state() == wanted);
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, while the app's requests to
     * the server come back on other threads.
     */
    private void waitFor(String what, BooleanSupplier condition) throws Exception {
        // 15 s of real time bounds the wait.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round moves the looper 20 ms and draws, then sleeps 20 ms of real time, keeping
            // the two clocks roughly in step.
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
