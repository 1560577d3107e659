/*
 * Checks the ad block on the IP lookup screen. AdPlacements configures the nt_checkip placement
 * with a network, an on/off switch and an ad id. The screen then shows or hides
 * layout_ad_container while still showing the lookup from the local server. Setup clears the
 * cached AdConfig and the EventBus subscribers and writes the lookup endpoint before any activity
 * is built. Each activity therefore sees the placement and endpoint set by its own test.
 */
package com.cyrozo.vpnproxy.freevpn.function.checkip;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetEventBus;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalin.AFConnectionService;

import free.turbomaster.unblock.proxy.pro.R;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ReplacementServer;
import unnamed.AdConfig;
import unnamed.AdPlacements;
import unnamed.VpnStateHolder;

@RunWith(RobolectricTestRunner.class)
public class CheckIpAdTest {
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // AdConfig is held as a singleton; clearing it lets each test's placement calls take
        // effect.
        resetInstance(AdConfig.class);
        resetEventBus();
        server = new ReplacementServer().start();
        RuntimeEnvironment.getApplication().getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .edit().putString("unlimitedfreevpn.KEY_GEOIP_ENDPOINT", "http://" + server.address() + "/geoip").commit();
    }

    @After
    public void stopServer() {
        // Runs whatever the screen left on the main looper before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void showsTheAdBlockWhenItsPlacementIsOnAndTheIpWithoutItWhenOff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Turns the placement on for Facebook with ad id checkip-1; the expected title below is
        // built from that id.
        AdPlacements.facebook(app, "nt_checkip", true, "checkip-1");
        CheckIpActivity withAd = Robolectric.buildActivity(CheckIpActivity.class).setup().get();
        await(() -> withAd.findViewById(R.id.view_checkip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.layout_ad_container).getVisibility());
        assertEquals("Facebook ad checkip-1", ((TextView) withAd.findViewById(R.id.tv_ad_title)).getText().toString());
        // The ad's AdChoices icon is small: the ad's title and the IP panel above it keep their room.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withAd.findViewById(R.id.tv_ad_title).getWidth() > 0);
        assertTrue(withAd.findViewById(R.id.view_checkip).getHeight() > 0);

        // With the placement switched off, a newly built screen must keep the container gone while
        // the IP result still fills in.
        AdPlacements.facebook(app, "nt_checkip", false, "checkip-1");
        CheckIpActivity withoutAd = Robolectric.buildActivity(CheckIpActivity.class).setup().get();
        await(() -> withoutAd.findViewById(R.id.view_checkip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, withoutAd.findViewById(R.id.layout_ad_container).getVisibility());
        assertEquals("127.0.0.1", ((TextView) withoutAd.findViewById(R.id.tv_ip_address)).getText().toString());
    }

    @Test
    public void aGoogleAdFetchedAgainWhenTheVpnConnectsReplacesTheFirst() throws Exception {
        // AdMob covers the second ad network for the same placement.
        AdPlacements.admob(RuntimeEnvironment.getApplication(), "nt_checkip", true, "checkip-2");
        CheckIpActivity activity = Robolectric.buildActivity(CheckIpActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.view_checkip).getVisibility() == View.VISIBLE);
        assertEquals("AdMob ad checkip-2", ((TextView) activity.findViewById(R.id.tv_ad_title)).getText().toString());

        // A CONNECTED event makes the screen load an ad again; idling delivers it on the main
        // thread.
        EventBus.getDefault().post(new VpnStateHolder(AFConnectionService.VPNConnectionState.CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.layout_ad_container);
        // Exactly one child, which is also layout_ad's parent, shows that the new ad replaced the
        // first one rather than being added beside it.
        assertEquals(1, container.getChildCount());
        assertSame(container.getChildAt(0), activity.findViewById(R.id.layout_ad).getParent());
    }
}
