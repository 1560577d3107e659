/*
 * Covers the Wi-Fi booster flow. A boost tap starts an animation and, after a delayed check,
 * either opens the result screen or resets with a no-Wi-Fi toast. The result screen's buttons and
 * title depend on the connection type and follow connectivity events while the screen is open.
 * Time is advanced by hand on the paused main looper, so the delays can be checked to the
 * millisecond.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.network;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import free.turbomaster.unblock.proxy.pro.R;

@RunWith(RobolectricTestRunner.class)
public class WifiBoostTest {

    @Test
    public void boostButtonBoostsWifiThenTheResultLeadsToTheScan() {
        // With Wi-Fi set as the network, the delayed check goes on to the result screen.
        network(ConnectivityManager.TYPE_WIFI);
        WifiBoosterActivity booster = Robolectric.buildActivity(WifiBoosterActivity.class).setup().get();

        tap(booster.findViewById(R.id.bt_boost));
        // The second message appears at once when the tap is made.
        assertEquals(booster.getString(R.string.wifi_boost_message2), booster.mTvBoostMessage.getText().toString());
        // The boosting GIF lasts 3 s; the check runs 100 ms before its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2899));
        // At 2899 ms nothing has started yet. One more millisecond reaches 2900 ms, which is 3000
        // − 100, when the check runs.
        assertNull(shadowOf(booster).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent result = shadowOf(booster).getNextStartedActivity();
        assertEquals(WifiBoostResult.class.getName(), result.getComponent().getClassName());
        // The booster finishes once it has started the result screen.
        assertTrue(booster.isFinishing());

        // The result screen is built from the very intent the booster started, so it sees whatever
        // extras were sent.
        WifiBoostResult screen = Robolectric.buildActivity(WifiBoostResult.class, result).setup().get();
        String value = ((TextView) screen.findViewById(R.id.tv_value_boost)).getText().toString();
        // The value is used as the failure message. The pattern accepts 1 to 9, or 10 to 15,
        // followed by %.
        assertTrue(value, value.matches("([1-9]|1[0-5])%"));
        assertEquals(screen.getString(R.string.wifi_boost_rc_wifi_protect_btn),
                ((TextView) screen.findViewById(R.id.bt_action_wifi_protect)).getText().toString());
        // On Wi-Fi, the protect button leads to the Wi-Fi scan and closes the result screen.
        tap(screen.findViewById(R.id.bt_action_wifi_protect));
        assertEquals(ScanWifiActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutWifiTheRocketResetsAndSaysSo() {
        // -1 matches no connection type, so the booster finds no Wi-Fi.
        network(-1);
        WifiBoosterActivity booster = Robolectric.buildActivity(WifiBoosterActivity.class).setup().get();

        tap(booster.findViewById(R.id.bt_boost));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // After the full 3 s, no screen has started.
        assertNull(shadowOf(booster).getNextStartedActivity());
        assertEquals(booster.getString(R.string.message_no_wifi), ShadowToast.getTextOfLatestToast());
        // The toast is shown and the message goes back to the first text, so the screen is back in
        // its starting state.
        assertEquals(booster.getString(R.string.wifi_boost_message1), booster.mTvBoostMessage.getText().toString());
        // A new tap boosts again.
        tap(booster.findViewById(R.id.bt_boost));
        // That a new tap shows the second message again proves the reset allows another run.
        assertEquals(booster.getString(R.string.wifi_boost_message2), booster.mTvBoostMessage.getText().toString());
    }

    @Test
    public void resultButtonsFollowTheConnectionType() {
        network(ConnectivityManager.TYPE_MOBILE);
        WifiBoostResult screen = Robolectric.buildActivity(WifiBoostResult.class).setup().get();
        // Without Wi-Fi, the result title shows the error text.
        assertEquals(screen.getString(R.string.wifi_boost_result_error),
                ((TextView) screen.findViewById(R.id.tv_wifi_boost_result_title)).getText().toString());
        // On mobile, the protect button offers the IP check instead and opens CheckIpActivity.
        assertEquals(screen.getString(R.string.result_checkip_bt),
                ((TextView) screen.findViewById(R.id.bt_action_wifi_protect)).getText().toString());
        tap(screen.findViewById(R.id.bt_action_wifi_protect));
        assertEquals(CheckIpActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        WifiBoostResult other = Robolectric.buildActivity(WifiBoostResult.class).setup().get();
        tap(other.findViewById(R.id.bt_action_connect_other_country));
        Intent servers = shadowOf(other).getNextStartedActivity();
        assertEquals(ServerListActivity.class.getName(), servers.getComponent().getClassName());
        // Connecting to another country passes auto_connect = true to the server list.
        assertTrue(servers.getBooleanExtra("auto_connect", false));

        // The protect card follows a connectivity change while the screen is open.
        network(ConnectivityManager.TYPE_WIFI);
        // The screen is open when the network changes to Wi-Fi and the event is posted, so the
        // protect button switches back to its Wi-Fi label.
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.ConnectivityChangeEvent());
        assertEquals(other.getString(R.string.wifi_boost_rc_wifi_protect_btn),
                ((TextView) other.findViewById(R.id.bt_action_wifi_protect)).getText().toString());

        // a closed screen is let go: later events don't reach it
        WifiBoostResult closed = Robolectric.buildActivity(WifiBoostResult.class).setup().destroy().get();
        // A destroyed result screen must no longer be registered with the EventBus.
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(closed));
    }
}
