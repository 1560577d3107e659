/*
 * Tests the Wi-Fi protector screen against a faked Wi-Fi connection. Setup makes the active
 * network Wi-Fi, gives WifiManager connection info and a single scan result for "Cafe", and resets
 * the shared VPN state to not connected. Each test builds the screen, checks the labels it fills
 * from that info, and taps its one action button. Where that button leads depends on whether the
 * VPN is connected.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.protect;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.network;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.mellalin.AFConnectionService;
import com.mobvista.msdk.shell.MVActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Collections;

import free.turbomaster.unblock.proxy.pro.R;

@RunWith(RobolectricTestRunner.class)
public class WifiProtectorActivityTest {

    @Before
    public void onCafeWifi() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID, address and link speed set here are exactly what the screen must show; a link
        // speed of 72 appears as "72Mbps".
        shadowOf(info).setSSID("Cafe");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.0.7"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifi).setConnectionInfo(info);
        // The scan result carries the same SSID as the connection info.
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:55", "[ESS]", -50, 2412)));
        // AFConnectionService is a shared singleton, so forcing NOT_CONNECTED here stops a
        // CONNECTED state set by the other test from leaking into this one.
        AFConnectionService.getInstance().onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState.NOT_CONNECTED);
    }

    private static String text(WifiProtectorActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void unprotectedWifiLeadsToTheServerListWithAutoConnect() {
        WifiProtectorActivity screen = Robolectric.buildActivity(WifiProtectorActivity.class).setup().get();

        assertEquals("Cafe", text(screen, R.id.tv_wifi_name_value));
        assertEquals("192.168.0.7", text(screen, R.id.tv_wifi_ip_address_value));
        assertEquals("72Mbps", text(screen, R.id.tv_wifi_link_speed_value));
        // With the VPN off, the status label reads the unsafe string.
        assertEquals(screen.getString(R.string.wifi_protect_unsafe_status), text(screen, R.id.tv_wifi_protect_status));

        tap(screen.findViewById(R.id.btn_connect));
        Intent servers = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServerListActivity.class.getName(), servers.getComponent().getClassName());
        // The server list is started with the auto_connect extra set to true, and the protector
        // finishes itself rather than staying behind it.
        assertTrue(servers.getBooleanExtra("auto_connect", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withTheVpnOnTheWifiIsSafe() {
        // The state is set before the screen is built, so the screen sees CONNECTED from its first
        // layout.
        AFConnectionService.getInstance().onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState.CONNECTED);
        WifiProtectorActivity screen = Robolectric.buildActivity(WifiProtectorActivity.class).setup().get();

        assertEquals(screen.getString(R.string.wifi_protect_safe_status), text(screen, R.id.tv_wifi_protect_status));
        // In the connected case the same button carries the safe-status label instead of the
        // connect action.
        assertEquals(screen.getString(R.string.wifi_protect_safe_bt), text(screen, R.id.btn_connect));
        // "More apps" opens the ad SDK's app wall in place of this screen.
        tap(screen.findViewById(R.id.btn_connect));
        Intent wall = shadowOf(screen).getNextStartedActivity();
        assertEquals(MVActivity.class.getName(), wall.getComponent().getClassName());
        // The unit id is passed through as the literal string checked here.
        assertEquals("YOUR_MOBVISTA_UNIT_ID", wall.getStringExtra("unit_id"));
        assertTrue(screen.isFinishing());
    }
}
