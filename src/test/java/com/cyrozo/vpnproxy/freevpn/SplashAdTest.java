/*
 * Tests how the splash moves on after Start Now when an ad is shown, either through a tap on the
 * native ad's call-to-action or through a configured interstitial. In both cases the main screen
 * opens only once the splash is resumed again. The controller imitates leaving the ad and
 * returning with pause().resume().
 */
package com.cyrozo.vpnproxy.freevpn;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import free.turbomaster.unblock.proxy.pro.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdConfig;
import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Before
    public void freshConfig() {
        // Fresh singletons make each test read only the ad prefs it writes.
        resetInstance(AdConfig.class, SharedPrefsManager.class);
    }

    private static ActivityController<SplashActivity> startNowAfterTheLogos() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the looper clock past the logo animation so Start Now is visible before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        tap(controller.get().findViewById(R.id.btn_start_now));
        return controller;
    }

    private static void assertOpensTheMainScreen(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClickOnTheAdOpensTheMainScreenOnReturn() {
        ActivityController<SplashActivity> clicked = startNowAfterTheLogos();
        tap(clicked.get().findViewById(R.id.native_cta));
        // The ad click starts nothing that the shadow records. The move to the main screen waits
        // for the return.
        assertEquals(null, shadowOf(clicked.get()).getNextStartedActivity());
        // Imitates coming back from the ad's destination.
        clicked.pause().resume();
        assertOpensTheMainScreen(clicked.get());
    }

    @Test
    public void aConfiguredInterstitialShowsOnStartNowAndClosingItOpensTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // Selects the interstitial type for the splash ad and marks a live unit with id it-1 in
        // the norviren_gad prefs.
        app.getSharedPreferences("norviren_extra", Context.MODE_PRIVATE).edit()
                .putString("ad_splash_type", "interstitial").commit();
        app.getSharedPreferences("norviren_gad", Context.MODE_PRIVATE).edit()
                .putBoolean("it_splash_live", true).putString("it_splash", "it-1").commit();
        ActivityController<SplashActivity> interstitial = startNowAfterTheLogos();
        Intent shown = shadowOf(interstitial.get()).getNextStartedActivity();
        // The interstitial appears as the Mobile Ads SDK's AdActivity.
        assertEquals(com.google.android.gms.ads.AdActivity.class.getName(), shown.getComponent().getClassName());
        // Closing the interstitial is imitated by pausing and resuming the splash.
        interstitial.pause().resume();
        assertOpensTheMainScreen(interstitial.get());
    }
}
