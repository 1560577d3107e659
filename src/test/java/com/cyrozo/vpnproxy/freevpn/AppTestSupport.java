/*
 * Static helpers shared by the Robolectric tests: user-like input on the main looper, polling
 * waits for work that finishes on other threads, and reflective resets of static state so each
 * test starts fresh. The network and engine helpers set the shadows the app reads.
 */
package com.cyrozo.vpnproxy.freevpn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import de.blinkt.openvpn.api.ExternalOpenVPNService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the tests share: a user's tap, waiting on the main looper, and the app's static state reset. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Taps a view as a user does, some time after any earlier tap: ButterKnife's click debounce is a
     * static flag that a test ending with a queued re-enable would leave off, so it is released first,
     * and the main looper runs what the tap posted.
     */
    public static void tap(View view) {
        // Writes ButterKnife's private static field by name; if that field is renamed the test
        // fails with an AssertionError.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        // idle runs only what is due now; delayed posts wait for a later clock advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as answers come back on other threads; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        await(10000, condition);
    }

    public static void await(long millis, BooleanSupplier condition) {
        // Real time bounds the wait, since the awaited work runs on real threads while idle does
        // not move the looper's clock.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass one 16 ms frame at a time, as a device draws, for tests whose Choreographer is paused. */
    public static void frames(long millis) {
        // Rounds up to whole frames: 40 ms runs three 16 ms steps, 48 ms in all.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Singletons keep the state of an earlier test (the first context they saw) in a static field. */
    public static void resetInstance(Class<?>... singletons) {
        // Each class must keep its singleton in a static field named instance; a class without one
        // fails the test.
        for (Class<?> singleton : singletons) setStatic(singleton, "instance", null);
    }

    /** Screens that earlier tests left open would still get this test's events. */
    public static void resetEventBus() {
        // EventBus.getDefault builds a new bus when this field is null.
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /** Robolectric starts no service on bind: bindService gets the engine stand-in's binder. */
    public static void bindEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder Robolectric returns for bindService calls aimed at this component;
        // the service is set up once here, not on each bind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ExternalOpenVPNService.class),
                Robolectric.setupService(ExternalOpenVPNService.class).onBind(new Intent()));
    }

    /** Makes WiFi (TYPE_WIFI) or mobile data (TYPE_MOBILE) the active network; -1 means offline. */
    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is always connected and available; only its type varies.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // A null target marks the field as static.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
