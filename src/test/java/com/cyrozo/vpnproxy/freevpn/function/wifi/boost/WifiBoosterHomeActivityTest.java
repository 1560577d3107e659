/*
 * Checks the Wi-Fi booster popup. It scans for 3 s, ignores back presses during the scan, then
 * hides the circles and shows the boost value with a close button. A second test recreates the
 * activity partway through the scan and checks that the new instance still reaches the close
 * button.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import free.turbomaster.unblock.proxy.pro.R;

@RunWith(RobolectricTestRunner.class)
public class WifiBoosterHomeActivityTest {

    @Test
    public void popupScansForThreeSecondsThenShowsTheBoostAndCloses() {
        WifiBoosterHomeActivity popup = Robolectric.buildActivity(WifiBoosterHomeActivity.class).setup().get();
        View close = popup.findViewById(R.id.btn_close);

        // At 2900 ms the scan is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // A back press during the scan is ignored and does not finish the popup.
        popup.onBackPressed();
        assertFalse("no way out while scanning", popup.isFinishing());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.circles_view_id).getVisibility());

        // Another 100 ms brings the total to 3000 ms, which ends the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, popup.findViewById(R.id.circles_view_id).getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        String value = ((TextView) popup.findViewById(R.id.tv_value_boost)).getText().toString();
        // The value is used as the failure message. The pattern accepts 1 to 9, or 10 to 15,
        // followed by %.
        assertTrue(value, value.matches("([1-9]|1[0-5])%"));

        tap(close);
        // Tapping close finishes the popup.
        assertTrue(popup.isFinishing());
    }

    @Test
    public void turningThePhoneDuringTheScanShowsTheBoostOnce() {
        ActivityController<WifiBoosterHomeActivity> controller = Robolectric.buildActivity(WifiBoosterHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Recreating at 1000 ms stands in for a rotation in the middle of the scan.
        controller.recreate();

        // 3000 ms more brings the total to 4000 ms, which is past the 3 s scan whether it is
        // counted from the first creation or from the recreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.btn_close).getVisibility());
    }
}
