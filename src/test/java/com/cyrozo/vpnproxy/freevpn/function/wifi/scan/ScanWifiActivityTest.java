/*
 * Tests the animated Wi-Fi scan screen, which on Wi-Fi runs its steps and then starts
 * WifiProtectorActivity and finishes. Time is driven in one of two ways: by idling the main looper
 * for twenty seconds, or, with the Choreographer paused, by advancing frames through the shared
 * frames helper. The second way lets a pause and resume, a back tap or a lost connection land at a
 * chosen moment of the animation.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.scan;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.frames;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.network;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.cyrozo.vpnproxy.freevpn.function.wifi.protect.WifiProtectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.ConnectivityChangeEvent;

@RunWith(RobolectricTestRunner.class)
public class ScanWifiActivityTest {

    @Test
    public void theFiveStepsEndInTheProtector() {
        network(ConnectivityManager.TYPE_WIFI);
        ScanWifiActivity scan = Robolectric.buildActivity(ScanWifiActivity.class).setup().get();

        // Twenty seconds of looper time lets every step run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(WifiProtectorActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
        // The check_strength view is read directly; after the final step it must show the green
        // check drawable.
        assertEquals(R.drawable.wifi_scanning_green_check, shadowOf(scan.check_strength.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingAndComingBackDuringTheScanStillEndsInTheProtector() {
        network(ConnectivityManager.TYPE_WIFI);
        // Frames follow the looper's clock, as on a device, so the scan takes its real time.
        ShadowChoreographer.setPaused(true);
        ActivityController<ScanWifiActivity> controller = Robolectric.buildActivity(ScanWifiActivity.class).setup();
        // Leaving and returning partway through must let the scan carry on to the protector rather
        // than stall.
        frames(1000);
        controller.pause().stop();
        controller.restart().resume();

        frames(20000);
        assertEquals(WifiProtectorActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWhileAStepSlidesInEndsTheScan() {
        network(ConnectivityManager.TYPE_WIFI);
        ShadowChoreographer.setPaused(true);
        ActivityController<ScanWifiActivity> controller = Robolectric.buildActivity(ScanWifiActivity.class).setup();
        // the first step's message slides up in its first 600 ms
        frames(300);
        // Back is tapped while the first message is still sliding in, and the activity is then
        // taken down through destroy.
        tap(controller.get().findViewById(R.id.iv_back));
        controller.pause().stop().destroy();

        frames(20000);
        // Even after many more frames nothing is started, so no pending step survives the back
        // press.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void losingWifiStopsTheScan() {
        network(ConnectivityManager.TYPE_WIFI);
        // Animations run as the main looper idles; the screen is caught before its first frame.
        ScanWifiActivity scan = Robolectric.buildActivity(ScanWifiActivity.class).create().start().get();

        // The screen learns of the change through the EventBus event, so the network state is
        // changed first and the event posted after it.
        network(-1);
        EventBus.getDefault().post(new ConnectivityChangeEvent());

        assertTrue(scan.isFinishing());
        // Losing Wi-Fi finishes the screen and shows the no-Wi-Fi toast.
        assertEquals(scan.getString(R.string.message_no_wifi), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Idling afterwards proves that the stopped scan never reaches the protector.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
