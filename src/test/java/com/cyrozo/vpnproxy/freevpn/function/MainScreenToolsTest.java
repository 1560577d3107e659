package com.cyrozo.vpnproxy.freevpn.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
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
import com.cyrozo.vpnproxy.freevpn.UserTaps;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.mellalin.AFConnectionService;

import de.blinkt.openvpn.api.ExternalOpenVPNService;
import free.turbomaster.unblock.proxy.pro.R;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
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
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        for (Class<?> singleton : new Class<?>[]{AFConnectionService.class, SharedPrefsManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Screens that earlier tests left open would still get this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new ReplacementServer().start();
        SecureVPNApplication app = (SecureVPNApplication) RuntimeEnvironment.getApplication();
        EndpointPreferences.create(app).setCustomEndpoint(server.address());
        app.initAfClient();
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_FIRST_START", false)
                .putString("unlimitedfreevpn.KEY_GEOIP_ENDPOINT", "http://" + server.address() + "/geoip")
                .putString("unlimitedfreevpn.KEY_SPEEDTEST_ENDPOINT", "http://" + server.address() + "/speedtest")
                .commit();
        shadowOf((Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ExternalOpenVPNService.class),
                Robolectric.setupService(ExternalOpenVPNService.class).onBind(new Intent()));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void drawerCheckIpOpensTheLookupWithTheVpnState() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.menu_list_view);
        UserTaps.tap(menuEntry(menu, "check_ip"));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckIpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("NOT_CONNECTED", opened.getStringExtra("vpn_state"));
        CheckIpActivity checkIp = Robolectric.buildActivity(CheckIpActivity.class, opened).setup().get();
        await(() -> checkIp.findViewById(R.id.view_checkip).getVisibility() == View.VISIBLE);
        assertEquals("127.0.0.1", ((TextView) checkIp.findViewById(R.id.tv_ip_address)).getText().toString());
        assertEquals("Berlin, Germany", ((TextView) checkIp.findViewById(R.id.tv_ip_country)).getText().toString());
        // stubs/data/geoip.csv places 127.0.0.0/8 in DE.
        ImageView flag = checkIp.findViewById(R.id.iv_flag_image);
        assertEquals(R.drawable.germany, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, checkIp.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void toolbarRightActionOpensTheSpeedTest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.tool_bar_right_action));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), opened.getComponent().getClassName());
        SpeedTestActivity speedTest = Robolectric.buildActivity(SpeedTestActivity.class, opened).setup().get();
        String again = speedTest.getString(R.string.speed_test_test_again);
        await(() -> speedTest.getString(R.string.speed_test_test).equals(speedTest.btnTest.getText().toString()));
        UserTaps.tap(speedTest.btnTest);
        await(() -> again.equals(speedTest.btnTest.getText().toString()));
        assertTrue(Long.parseLong(speedTest.tvPingValue.getText().toString()) >= 0);
        assertTrue(Double.parseDouble(speedTest.tvDownloadValue.getText().toString()) > 0);
        assertTrue(Double.parseDouble(speedTest.tvUploadValue.getText().toString()) > 0);
        assertTrue(speedTest.ivNeedle.getRotation() > -120);
        assertEquals(View.VISIBLE, speedTest.arcProgress.getVisibility());
    }

    /** The drawer row of the entry with this key, as the menu's adapter makes it. */
    private static View menuEntry(ListView menu, String key) {
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MenuObjectItem && key.equals(((MenuObjectItem) item).getKey())) {
                return adapter.getView(i, null, menu);
            }
        }
        throw new AssertionError("no drawer entry " + key);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
