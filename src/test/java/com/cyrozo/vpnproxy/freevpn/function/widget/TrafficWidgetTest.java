/*
 * Covers the home-screen traffic widget: the provider, the WidgetService it starts, the timer that
 * schedules refreshes and the click that opens the main screen. Placing a widget makes the
 * provider start WidgetService with the widget ids. The test then runs that service by hand, reads
 * the rendered views and checks how far ahead the next alarm is set. An engine state change to
 * CONNECTED must redraw the widget and shorten the refresh interval.
 */
package com.cyrozo.vpnproxy.freevpn.function.widget;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.bindEngine;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.mellalin.AFConnectionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import free.turbomaster.unblock.proxy.pro.R;

@RunWith(RobolectricTestRunner.class)
public class TrafficWidgetTest {
    private Application app;

    @Before
    public void engineAnswersBind() {
        // AFConnectionService is reset and bindEngine is called before every test, so the state
        // change reported later goes to a fresh engine instance.
        resetInstance(AFConnectionService.class);
        app = RuntimeEnvironment.getApplication();
        bindEngine();
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private long nextTickIn() {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Robolectric's clock moves only when the test advances it, so the difference between the
        // trigger time and elapsedRealtime is exactly the delay the code scheduled.
        return shadowOf(am).getNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime();
    }

    @Test
    public void placedWidgetShowsTheVpnStateAndTrafficAndOpensTheMainScreen() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Creating the widget sends the update to the provider, and the idle lets it run.
        int id = shadowOf(widgets).createWidget(TrafficWidgetProvider.class, R.layout.widget_main);
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WidgetService.class.getName(), start.getComponent().getClassName());
        assertArrayEquals(new int[]{id}, start.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));

        // The shadow only records the start, so the service is built from the captured intent and
        // given one start command.
        Robolectric.buildService(WidgetService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = shadowOf(widgets).getViewFor(id);
        assertEquals(app.getString(R.string.app_name), text(widget, R.id.title));
        // The traffic slot shows a dash placeholder while the tunnel is not connected.
        assertEquals("––", text(widget, R.id.traffic_in));
        // While disconnected, the next tick is 3600000 ms away, which is one hour.
        assertEquals(3600000, nextTickIn());

        // The engine reports the tunnel up.
        AFConnectionService.getInstance().onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState.CONNECTED);
        // The view is fetched again because the state change redraws the widget.
        widget = shadowOf(widgets).getViewFor(id);
        assertEquals(app.getString(R.string.state_connected), text(widget, R.id.title));
        // Both counters read "0B" right after the connection, before any traffic is counted.
        assertEquals("0B", text(widget, R.id.traffic_in));
        assertEquals("0B", text(widget, R.id.traffic_out));
        // While connected, the tick interval drops to 10000 ms, which is 10 s.
        assertEquals(10000, nextTickIn());

        // Clicking the widget root starts MainActivity.
        widget.findViewById(R.id.root).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void timerStopsTheServiceWhenNoWidgetIsPlaced() {
        // A timer broadcast with no widget placed makes the app stop WidgetService.
        app.sendBroadcast(new Intent(app, TrafficTimerReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStoppedService().getComponent().getClassName()
                .equals(WidgetService.class.getName()));
    }
}
