/*
 * Drives the speed test screen against a local server that is started before every test and
 * stopped after it. The screen finds the server through an endpoint URL written into shared
 * preferences. Tests follow the run through the button label, which moves between initializing,
 * test and test-again, and use await with a 20000 ms limit because the label changes over time.
 * The cases cover a repeated run, recovery after an unreachable endpoint, and the no-internet
 * dialog that a connectivity event dismisses.
 */
package com.cyrozo.vpnproxy.freevpn.function.speedtest;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetEventBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import free.turbomaster.unblock.proxy.pro.R;

import java.net.ServerSocket;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import replacement.ReplacementServer;
import unnamed.ConnectivityChangeEvent;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // The default EventBus is shared by the whole process, so it is reset before a new screen
        // registers.
        resetEventBus();
        server = new ReplacementServer().start();
    }

    @After
    public void stopServer() {
        // Runs what the screen left queued, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // The server is stopped only after the idle above, so it is still running while the queued
        // work finishes.
        server.stop();
    }

    @Test
    public void aSecondTestStartsAfterTheFirstEnds() throws Exception {
        // The endpoint is stored before the screen is built. The second test rewrites it after
        // setup and before a tap, and that tap uses the new value.
        pointTargetAt("http://" + server.address() + "/speedtest");
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        waitForLabel(activity, R.string.speed_test_test);
        activity.btnTest.performClick();
        waitForLabel(activity, R.string.speed_test_test_again);

        // A second tap clears the old result at once: download reads 0.00 and the arc is GONE
        // before any new data arrives.
        activity.btnTest.performClick();
        assertEquals("0.00", activity.tvDownloadValue.getText().toString());
        assertEquals(View.GONE, activity.arcProgress.getVisibility());
        // An upload above zero together with the test-again label marks the end of the second run.
        // Download is checked only after that point.
        await(20000, () -> Double.parseDouble(activity.tvUploadValue.getText().toString()) > 0
                && text(R.string.speed_test_test_again).equals(activity.btnTest.getText().toString()));
        assertTrue(Double.parseDouble(activity.tvDownloadValue.getText().toString()) > 0);
    }

    @Test
    public void unreachableTargetLeavesItUninitializedAndTheNextTapInitializesAgain() throws Exception {
        // Port 0 lets the system choose a free port. try-with-resources closes the socket before
        // the screen is built, so nothing listens on that port when the screen first initializes,
        // and that initialization fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            pointTargetAt("http://127.0.0.1:" + socket.getLocalPort() + "/speedtest");
        }
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        waitForLabel(activity, R.string.speed_test_test);

        pointTargetAt("http://" + server.address() + "/speedtest");
        activity.btnTest.performClick();
        // Because setup failed, the tap first initializes again, which shows the initializing
        // label right away instead of starting a measurement.
        assertEquals(text(R.string.speed_test_initializing), activity.btnTest.getText().toString());
        waitForLabel(activity, R.string.speed_test_test);

        // Only after initialization succeeds does a tap run the test itself.
        activity.btnTest.performClick();
        waitForLabel(activity, R.string.speed_test_test_again);
        assertTrue(Double.parseDouble(activity.tvUploadValue.getText().toString()) > 0);
    }

    @Test
    public void withoutNetworkATapShowsTheNoInternetDialogUntilAConnectivityEventFindsItAgain() throws Exception {
        pointTargetAt("http://" + server.address() + "/speedtest");
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        waitForLabel(activity, R.string.speed_test_test);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so that it can be restored later in the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // A null active network makes the tap see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.btnTest.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The label is still the plain test label, which shows that no run started.
        assertEquals(text(R.string.speed_test_test), activity.btnTest.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The event is posted only after the network is restored, and the idle runs the queued
        // handling. The screen then finds the network and closes the dialog.
        EventBus.getDefault().post(new ConnectivityChangeEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static void pointTargetAt(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .edit().putString("unlimitedfreevpn.KEY_SPEEDTEST_ENDPOINT", url).commit();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void waitForLabel(SpeedTestActivity activity, int label) {
        // Polls until the button label equals the resource string, for at most 20000 ms.
        await(20000, () -> text(label).equals(activity.btnTest.getText().toString()));
    }
}
