/*
 * Opens the connect-result screen twice, once with its ad placement turned on and once with it
 * turned off. It checks that the ad container is shown or hidden, and that the country result is
 * still filled in without the ad. AdPlacements writes the placement settings before each launch,
 * and AdConfig is reset first so that settings from another test do not carry over.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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
public class ResultAdTest {
    @Before
    public void freshAdConfig() {
        // Resets AdConfig before every test, so only the placements written in this test apply.
        resetInstance(AdConfig.class);
    }

    private static ResultConnectVPNActivity openResult(Context app) {
        // 61000 ms is a session of 1 min 1 s. No traffic extras are passed, because this test
        // checks only the ad block and the country.
        Intent connected = new Intent(app, ResultConnectVPNActivity.class)
                .putExtra("time_used", 61000L).putExtra("country_code", "de").putExtra("country_name", "Germany");
        ResultConnectVPNActivity activity = Robolectric.buildActivity(ResultConnectVPNActivity.class, connected).setup().get();
        // The idle runs work the screen queued during setup, so the ad state is settled before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheAdBlockWhenItsPlacementIsOnAndTheResultWithoutItWhenOff() {
        Context app = RuntimeEnvironment.getApplication();
        AdPlacements.admob(app, "nt_result", true, "result-1");
        ResultConnectVPNActivity withAd = openResult(app);
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.layout_ad_container).getVisibility());
        assertEquals("AdMob ad result-1", ((TextView) withAd.findViewById(R.id.tv_ad_title)).getText().toString());

        // The same unit id with the placement turned off. A new activity is needed to pick up the
        // changed setting.
        AdPlacements.admob(app, "nt_result", false, "result-1");
        ResultConnectVPNActivity withoutAd = openResult(app);
        assertEquals(View.GONE, withoutAd.findViewById(R.id.layout_ad_container).getVisibility());
        // With the ad block GONE, the result still shows the country name from the extras.
        assertEquals("Germany", ((TextView) withoutAd.findViewById(R.id.tv_country_connected)).getText().toString());
    }
}
