/*
 * Sends tracking broadcasts built by ExternalTracker.trackingIntent and counts the reboot-action
 * broadcasts the app sends in reply. A "null" result from prepare, paired with a non-null result
 * from establish, produces none. Once establish also reports "null", exactly one appears.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.blinkt.openvpn.core.ExternalTracker;

@RunWith(RobolectricTestRunner.class)
public class ExternalTrackerReceiverTest {

    private long reboots(Application app) {
        // The shadow records every broadcast sent, including the test's own tracking intents, so
        // only intents with the reboot action are counted.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.example.vpnproxy.freevpn.ACTION_REBOOT".equals(i.getAction())).count();
    }

    @Test
    public void rebootIsAskedOnlyWhenNeitherPrepareNorEstablishGaveAResult() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(ExternalTracker.trackingIntent("prepare", "result", "null"));
        app.sendBroadcast(ExternalTracker.trackingIntent("establish", "result", "notnull"));
        // Idling lets the receivers handle both broadcasts before the count is taken.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reboots(app));

        app.sendBroadcast(ExternalTracker.trackingIntent("establish", "result", "null"));
        shadowOf(Looper.getMainLooper()).idle();
        // The count covers every broadcast so far, so 1 means the only reboot request came after
        // the second "null" result.
        assertEquals(1, reboots(app));
    }
}
