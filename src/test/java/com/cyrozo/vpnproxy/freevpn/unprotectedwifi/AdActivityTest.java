/*
 * Checks that the ad screen, given an AdMob placement for "nt_connect_internet", hides its loading
 * view, shows one native ad and finishes when its close button is tapped. AdConfig is reset before
 * each test, so a placement set by another test does not carry over.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import free.turbomaster.unblock.proxy.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.AdPlacements;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    @Before
    public void freshAdConfig() {
        resetInstance(AdConfig.class);
    }

    @Test
    public void showsOneNativeAdAndCloses() {
        // The title "AdMob ad unit-42" asserted below is built from the unit id passed here.
        AdPlacements.admob(RuntimeEnvironment.getApplication(), "nt_connect_internet", true, "unit-42");

        AdActivity activity = Robolectric.setupActivity(AdActivity.class);
        // Idling the main looper lets the ad load finish before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ad_container).getVisibility());
        assertEquals("AdMob ad unit-42", ((TextView) activity.findViewById(R.id.tv_ad_title)).getText().toString());

        tap(activity.findViewById(R.id.iv_close_dialog));
        assertTrue(activity.isFinishing());
    }
}
