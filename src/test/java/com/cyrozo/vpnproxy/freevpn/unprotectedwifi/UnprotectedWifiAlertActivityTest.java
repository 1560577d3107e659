/*
 * Tests the alert shown for a Wi-Fi network. Setup wipes the Paper store and makes the active
 * network a connected Wi-Fi, and open builds the alert with "Cafe" as the "ssid" extra. Secure and
 * Ignore each finish the alert and start a different screen. Whether "Cafe" is saved in the
 * remembered list, and with which protect flag, depends on the button pressed and on the Remember
 * box.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import free.turbomaster.unblock.proxy.pro.R;

import io.paperdb.Paper;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UnprotectedWifiAlertActivityTest {

    @Before
    public void onWifi() {
        Context app = RuntimeEnvironment.getApplication();
        Paper.init(app);
        // Wiping the book makes the containsKey checks start from an empty list.
        Paper.book().destroy();
        // The faked active network is a connected Wi-Fi network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    private UnprotectedWifiAlertActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnprotectedWifiAlertActivity.class)
                .putExtra("ssid", "Cafe");
        // setup runs create, start and resume, so the buttons are live when the test taps them.
        return Robolectric.buildActivity(UnprotectedWifiAlertActivity.class, intent).setup().get();
    }

    @Test
    public void secureRemembersTheNetworkAndAsksTheMainScreenToConnect() {
        UnprotectedWifiAlertActivity alert = open();
        assertEquals("Cafe", ((TextView) alert.findViewById(R.id.tv_ssid)).getText().toString());
        ((CheckBox) alert.findViewById(R.id.cb_remember)).setChecked(true);

        tap(alert.findViewById(R.id.btn_secure));

        Intent main = shadowOf(alert).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("auto_connect", false));
        // With Remember ticked, Secure stores "Cafe" as protected and opens MainActivity with
        // auto_connect true.
        assertTrue(AppUtils.getConnectedWifiList().get("Cafe").isProtect());
        assertTrue(alert.isFinishing());
    }

    @Test
    public void ignoreRemembersOnlyWhenTickedAndOpensTheBooster() {
        UnprotectedWifiAlertActivity alert = open();
        tap(alert.findViewById(R.id.btn_ignore));
        // Ignore with the box unticked stores nothing, yet still opens the booster and finishes.
        assertFalse(AppUtils.getConnectedWifiList().containsKey("Cafe"));
        assertEquals(WifiBoosterHomeActivity.class.getName(),
                shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
        assertTrue(alert.isFinishing());

        // The second alert shares the same store; ticking Remember before Ignore saves "Cafe" with
        // protect false.
        UnprotectedWifiAlertActivity again = open();
        ((CheckBox) again.findViewById(R.id.cb_remember)).setChecked(true);
        tap(again.findViewById(R.id.btn_ignore));
        assertFalse(AppUtils.getConnectedWifiList().get("Cafe").isProtect());
    }
}
