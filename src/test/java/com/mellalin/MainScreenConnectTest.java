/*
 * Tests the main screen's connect flow end to end against the local server and the bound engine.
 * Setup resets the service and preference singletons, points the client at the server and stores
 * KEY_FIRST_START as false. connectOnMainScreen taps Connect, waits for the VPN permission
 * request, answers it with RESULT_OK and checks that the state reaches CONNECTED. The test first
 * turns on the alternative-protocol setting, then reads the cached credentials to confirm TCP was
 * used.
 */
package com.mellalin;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.bindEngine;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;
import com.google.gson.Gson;
import com.mellalin.pojo.CredentialsResponse;
import com.suke.widget.SwitchButton;
import com.mellalin.AFConnectionService.VPNConnectionState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import free.turbomaster.unblock.proxy.pro.R;
import replacement.ReplacementServer;
import unnamed.EndpointPreferences;
import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MainScreenConnectTest {
    private ReplacementServer server;
    private SecureVPNApplication app;

    @Before
    public void setUp() throws Exception {
        // Both singletons are reset so that neither a service nor preferences from an earlier test
        // carry over.
        resetInstance(AFConnectionService.class, SharedPrefsManager.class);
        server = new ReplacementServer().start();
        app = (SecureVPNApplication) RuntimeEnvironment.getApplication();
        EndpointPreferences.create(app).setCustomEndpoint(server.address());
        app.initAfClient();
        // KEY_FIRST_START is stored as false so the main screen opens as it would on a later
        // launch.
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", 0).edit().putBoolean("KEY_FIRST_START", false).commit();
        bindEngine();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps Connect and grants the VPN permission; returns the connected screen. */
    private MainActivity connectOnMainScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(activity.findViewById(R.id.btn_connect));
        // anonymous login, credentials from the VPN API, then the VPN permission is asked
        ShadowActivity shadow = shadowOf(activity);
        // Login and the credentials request finish off the main thread, so the test polls until
        // the permission request has been started.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult permission = shadow.getNextStartedActivityForResult();
        assertEquals(4658, permission.requestCode);
        // The result is delivered to the activity itself, which must forward it to the service for
        // the connection to go ahead.
        shadow.receiveResult(permission.intent, Activity.RESULT_OK, null);
        // the engine takes a while to build the tunnel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VPNConnectionState.CONNECTED, MainActivity.getConnectionService(activity).getVPNConnectionState());
        return activity;
    }

    @Test
    public void alternativeProtocolSettingMakesTheNextConnectUseTcp() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SwitchButton) settings.findViewById(R.id.settings_switch_use_alternative_protocol)).toggle();
        shadowOf(Looper.getMainLooper()).idle();

        connectOnMainScreen();
        SharedPreferences sdk = app.getSharedPreferences("NORTHGHOST_SHAREDPREFS_KEY", 0);
        // The credentials cache lives in its own preferences file and is written in the
        // background, so the test waits for the key to appear.
        await(() -> sdk.contains("JSON_CACHE"));
        // The cached JSON parses as a CredentialsResponse whose protocol must be "tcp".
        assertEquals("tcp", new Gson().fromJson(sdk.getString("JSON_CACHE", ""), CredentialsResponse.class).getProtocol());
    }
}
