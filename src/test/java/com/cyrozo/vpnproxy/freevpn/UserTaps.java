package com.cyrozo.vpnproxy.freevpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Taps a view as a user does, some time after any earlier tap: ButterKnife's click debounce is a
 * static flag that a test ending with a queued re-enable would leave off, so it is released first,
 * and the main looper runs what the tap posted.
 */
public final class UserTaps {
    private UserTaps() {
    }

    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
