/*
 * Drives the main screen's Check IP drawer entry and its toolbar speed-test action end to end
 * against a local ReplacementServer. setUp first starts the server, then points the custom
 * endpoint at it, then calls initAfClient, then redirects the geoip and speedtest prefs, and binds
 * the engine last. Each test taps the entry and builds the started activity from the captured
 * intent. It then polls with await until the background work has updated the views.
 */
package com.cyrozo.vpnproxy.freevpn.function;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.bindEngine;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetEventBus;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.mellalin.AFConnectionService;

import free.turbomaster.unblock.proxy.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ReplacementServer;
import unnamed.EndpointPreferences;
import unnamed.MenuObjectItem;
import unnamed.SharedPrefsManager;

/** Check IP (drawer) and the speed test (toolbar) as the main screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenToolsTest {
    /**
     * Started fresh in setUp and stopped in tearDown. Its address feeds every endpoint the screens
     * use.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // Drops the cached connection service and prefs manager so the new endpoint and prefs take
        // effect in every test.
        resetInstance(AFConnectionService.class, SharedPrefsManager.class);
        resetEventBus();
        server = new ReplacementServer().start();
        SecureVPNApplication app = (SecureVPNApplication) RuntimeEnvironment.getApplication();
        // The custom endpoint is set before initAfClient runs.
        EndpointPreferences.create(app).setCustomEndpoint(server.address());
        app.initAfClient();
        // Marks the app as started before and sends geoip and speedtest requests to paths on the
        // local server.
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_FIRST_START", false)
                .putString("unlimitedfreevpn.KEY_GEOIP_ENDPOINT", "http://" + server.address() + "/geoip")
                .putString("unlimitedfreevpn.KEY_SPEEDTEST_ENDPOINT", "http://" + server.address() + "/speedtest")
                .commit();
        bindEngine();
    }

    @After
    public void tearDown() {
        // Drains pending main-looper work before the server goes away, so posted callbacks run
        // while it still answers.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void drawerCheckIpOpensTheLookupWithTheVpnState() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.menu_list_view);
        tap(menuEntry(menu, "check_ip"));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckIpActivity.class.getName(), opened.getComponent().getClassName());
        // No tunnel is up in the test, so the state passed on is NOT_CONNECTED.
        assertEquals("NOT_CONNECTED", opened.getStringExtra("vpn_state"));
        CheckIpActivity checkIp = Robolectric.buildActivity(CheckIpActivity.class, opened).setup().get();
        // The lookup finishes asynchronously. The result panel turning visible marks its end,
        // within a 20-second limit.
        await(20000, () -> checkIp.findViewById(R.id.view_checkip).getVisibility() == View.VISIBLE);
        assertEquals("127.0.0.1", ((TextView) checkIp.findViewById(R.id.tv_ip_address)).getText().toString());
        assertEquals("Berlin, Germany", ((TextView) checkIp.findViewById(R.id.tv_ip_country)).getText().toString());
        // stubs/data/geoip.csv places 127.0.0.0/8 in DE.
        ImageView flag = checkIp.findViewById(R.id.iv_flag_image);
        // The flag is identified by the drawable resource it was created from.
        assertEquals(R.drawable.germany, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, checkIp.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void toolbarRightActionOpensTheSpeedTest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tool_bar_right_action));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), opened.getComponent().getClassName());
        SpeedTestActivity speedTest = Robolectric.buildActivity(SpeedTestActivity.class, opened).setup().get();
        String again = speedTest.getString(R.string.speed_test_test_again);
        // Waits for the idle label before tapping, so the tap starts a run.
        await(20000, () -> speedTest.getString(R.string.speed_test_test).equals(speedTest.btnTest.getText().toString()));
        tap(speedTest.btnTest);
        // The button turning to the test-again label is taken as the end of the run.
        await(20000, () -> again.equals(speedTest.btnTest.getText().toString()));
        // Ping may be 0 against a local server, while download and upload must report some
        // throughput.
        assertTrue(Long.parseLong(speedTest.tvPingValue.getText().toString()) >= 0);
        assertTrue(Double.parseDouble(speedTest.tvDownloadValue.getText().toString()) > 0);
        assertTrue(Double.parseDouble(speedTest.tvUploadValue.getText().toString()) > 0);
        // The needle must have turned past -120 degrees, showing that the gauge moved.
        assertTrue(speedTest.ivNeedle.getRotation() > -120);
        assertEquals(View.VISIBLE, speedTest.arcProgress.getVisibility());
    }

    /** The drawer row of the entry with this key, as the menu's adapter makes it. */
    private static View menuEntry(ListView menu, String key) {
        // Matches items by their key, not their label, because labels come from resources.
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MenuObjectItem && key.equals(((MenuObjectItem) item).getKey())) {
                // With a null convertView, the adapter builds a new row for that position.
                return adapter.getView(i, null, menu);
            }
        }
        // Fails the test when no drawer item has that key.
        throw new AssertionError("no drawer entry " + key);
    }
}
