/*
 * Checks the ad block on the two Wi-Fi boost screens, each with its placement turned on and then
 * off. AdConfig is reset and the network set to Wi-Fi before every test. AdPlacements writes the
 * placement before each activity is built, and each case uses a new activity so that the changed
 * setting is read. The boost value must be between 1% and 15% whether or not the ad shows.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.network;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import free.turbomaster.unblock.proxy.pro.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.AdPlacements;

@RunWith(RobolectricTestRunner.class)
public class WifiBoostAdTest {
    @Before
    public void freshAdConfigOnWifi() {
        // Resetting first keeps placements written by another test from applying here.
        resetInstance(AdConfig.class);
        // Both screens are checked while on Wi-Fi.
        network(ConnectivityManager.TYPE_WIFI);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boostResultShowsTheAdBlockWhenItsPlacementIsOnAndGoesOnWithoutItWhenOff() {
        Context app = RuntimeEnvironment.getApplication();
        AdPlacements.facebook(app, "nt_result_boost_wifi", true, "boost-1");
        WifiBoostResult withAd = Robolectric.buildActivity(WifiBoostResult.class).setup().get();
        // The idle runs the ad work queued during setup before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.layout_ad_container).getVisibility());
        assertEquals("Facebook ad boost-1", text(withAd, R.id.tv_ad_title));

        AdPlacements.facebook(app, "nt_result_boost_wifi", false, "boost-1");
        WifiBoostResult withoutAd = Robolectric.buildActivity(WifiBoostResult.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, withoutAd.findViewById(R.id.layout_ad_container).getVisibility());
        // The pattern accepts 1 to 9, or 10 to 15, followed by %, for example "7%" or "15%".
        assertTrue(text(withoutAd, R.id.tv_value_boost).matches("([1-9]|1[0-5])%"));
    }

    @Test
    public void boosterPopupShowsTheAdWithTheResultWhenItsPlacementIsOnAndTheResultAloneWhenOff() {
        Context app = RuntimeEnvironment.getApplication();
        AdPlacements.admob(app, "nt_connect_internet", true, "popup-1");
        WifiBoosterHomeActivity withAd = Robolectric.buildActivity(WifiBoosterHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad waits for the result dialog, which comes after the 3 s scan.
        assertEquals(View.INVISIBLE, withAd.findViewById(R.id.layout_ad_container).getVisibility());
        // Advancing the paused clock by 3 s ends the scan, which lets the result and the ad
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.layout_ad_container).getVisibility());
        assertEquals("AdMob ad popup-1", text(withAd, R.id.tv_ad_title));

        AdPlacements.admob(app, "nt_connect_internet", false, "popup-1");
        WifiBoosterHomeActivity withoutAd = Robolectric.buildActivity(WifiBoosterHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With the placement off, the container stays INVISIBLE on this popup, while the result
        // screen above uses GONE.
        assertEquals(View.INVISIBLE, withoutAd.findViewById(R.id.layout_ad_container).getVisibility());
        assertTrue(text(withoutAd, R.id.tv_value_boost).matches("([1-9]|1[0-5])%"));
    }
}
