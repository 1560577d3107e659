/*
 * Tests the splash screen with Robolectric by moving the main looper's clock past the logo
 * animation and then tapping Start Now, the policy line, Skip or back. Each test then checks which
 * activity the splash started, whether it is finishing, and the stored Start Now flag. Looper time
 * stands in for real time throughout, so the fixed 4500 ms used by the launch helpers must stay
 * longer than the animation. If it does not, the Start Now visibility checks begin to fail.
 */
package com.cyrozo.vpnproxy.freevpn;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.frames;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.policy.PrivacyPolicyActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.AdConfig;
import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void forgetSingletonsOfEarlierTests() {
        // Each test then sees only the preferences it writes itself. Without this reset, a flag
        // stored by an earlier test could send the splash straight to the main screen.
        resetInstance(SharedPrefsManager.class, AdConfig.class);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the flag straight from the prefs file and gets false when it was never written.
     */
    private static boolean startNowStored() {
        return app().getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .getBoolean("splash_start_now_clicked", false);
    }

    /** Runs the launch until the logo animation has ended. */
    private static SplashActivity launch() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        return activity;
    }

    private static String nextScreen(SplashActivity activity) {
        // Robolectric removes the intent from the shadow's queue, so a second call returns the
        // next started activity or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logosAppearThenStartNowIsStoredAndLeadsToTheMainScreen() {
        // Stopping at resume, before visible(), lets the state before the animation be checked:
        // Start Now is hidden and the logo alpha is 0.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        SplashActivity activity = controller.get();
        ImageView logo = activity.findViewById(R.id.iv_logo);
        ImageView textLogo = activity.findViewById(R.id.iv_text_logo);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_btn_start_now).getVisibility());
        assertEquals(0f, logo.getAlpha(), 0f);

        controller.visible();
        // Only after the activity is made visible is the clock moved, so the whole animation runs
        // inside these 4500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));

        // The logos end fully shown, their images not left transparent.
        assertEquals(1f, logo.getAlpha(), 0f);
        assertEquals(1f, textLogo.getAlpha(), 0f);
        assertEquals(255, logo.getImageAlpha());
        assertEquals(255, textLogo.getImageAlpha());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_btn_start_now).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_policy_message).getVisibility());

        tap(activity.findViewById(R.id.btn_start_now));

        // The flag is written on the tap itself, before any screen starts.
        assertTrue(startNowStored());
        // The splash native ad (on with an empty config, under the code's placeholder id) loaded
        // during the animation, so its panel comes first; Skip leaves it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_splash_ad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_splash).getVisibility());
        assertEquals("Facebook ad YOUR_FACEBOOK_PLACEMENT_ID",
                ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        tap(activity.findViewById(R.id.action_skip));
        // Skip is the step that starts MainActivity and finishes the splash.
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheLogosLeavesTheApp() {
        // Frames follow the looper's clock, as on a device, so the logos take their real time.
        ShadowChoreographer.setPaused(true);
        // Runs twice, without and with an earlier Start Now, because both paths must stop when
        // back is pressed mid-animation.
        for (boolean startedBefore : new boolean[]{false, true}) {
            SharedPrefsManager.getInstance(app()).putBoolean("splash_start_now_clicked", startedBefore);
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            frames(960);
            // Back comes at 960 in frames, while the logos are still showing.
            controller.get().onBackPressed();
            controller.pause().stop().destroy();

            // Even after the clock passes the animation's end, no screen may have started from the
            // destroyed activity.
            frames(4800);
            assertNull(nextScreen(controller.get()));
        }
    }

    @Test
    public void thePolicyLineOpensThePolicyScreenWithoutConsenting() {
        SplashActivity activity = launch();

        tap(activity.findViewById(R.id.tv_policy_message));

        assertEquals(PrivacyPolicyActivity.class.getName(), nextScreen(activity));
        // Opening the policy is not consent: the flag stays unset and the splash is not finishing.
        assertFalse(startNowStored());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withNoAdAnEarlierStartNowGoesStraightToTheMainScreen() {
        // Turns off the splash native ad in both the norviren_fan and norviren_gad prefs. With an
        // earlier Start Now stored, nothing is left to wait for.
        app().getSharedPreferences("norviren_fan", Context.MODE_PRIVATE).edit().putBoolean("nt_splash_text_live", false).commit();
        app().getSharedPreferences("norviren_gad", Context.MODE_PRIVATE).edit().putBoolean("nt_splash_text_live", false).commit();
        SharedPrefsManager.getInstance(app()).putBoolean("splash_start_now_clicked", true);

        SplashActivity activity = launch();

        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
        // Start Now is never shown when an earlier click is stored.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_btn_start_now).getVisibility());
    }

    @Test
    public void backLeavesTheSplashButOverTheAdPanelOpensTheMainScreen() {
        SplashActivity activity = launch();
        // Without a Start Now tap, back only finishes the splash and starts no screen.
        activity.onBackPressed();
        assertEquals(null, nextScreen(activity));
        assertTrue(activity.isFinishing());

        SplashActivity withPanel = launch();
        tap(withPanel.findViewById(R.id.btn_start_now));
        // After Start Now the ad panel is showing, and back there moves on to MainActivity instead
        // of just leaving.
        withPanel.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextScreen(withPanel));
    }
}
