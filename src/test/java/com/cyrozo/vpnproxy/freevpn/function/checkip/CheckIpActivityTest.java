/*
 * Exercises the IP lookup screen against a local HTTP server whose /geoip path answers from a
 * fixed table. Tests switch between that server and a closed port by rewriting the lookup endpoint
 * in shared preferences. They watch the progress bar, the error layout and the result panel
 * view_checkip, and use await because the request finishes off the main thread. VPN state events
 * posted on the default EventBus decide whether the screen fetches again. showIpInfoFor is called
 * directly to check how its inputs map to text and flag.
 */
package com.cyrozo.vpnproxy.freevpn.function.checkip;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetEventBus;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalin.AFConnectionService.VPNConnectionState;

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

import replacement.ReplacementServer;
import unnamed.VpnStateHolder;

@RunWith(RobolectricTestRunner.class)
public class CheckIpActivityTest {
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // Drops subscribers left by earlier tests, so events posted here reach only this test's
        // activity.
        resetEventBus();
        server = new ReplacementServer().start();
    }

    @After
    public void stopServer() {
        // Runs what the screen left queued, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void unreachableServerShowsTheErrorLayoutAndRetryFetchesAgain() throws Exception {
        // The first request goes to a port with no listener, so the screen opens in its error
        // state.
        pointLookupAt(unreachableUrl());
        CheckIpActivity activity = Robolectric.buildActivity(CheckIpActivity.class).setup().get();
        await(() -> activity.mViewErrorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());

        // The retry below has to read this new endpoint, since the checks that follow expect the
        // local lookup result.
        pointLookupAt("http://" + server.address() + "/geoip");
        activity.findViewById(R.id.btn_retry).performClick();
        // Checked straight after the click with no idle: the click itself hides the error and
        // shows the progress bar before the request completes.
        assertEquals(View.GONE, activity.mViewErrorLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());

        await(() -> activity.findViewById(R.id.view_checkip).getVisibility() == View.VISIBLE);
        assertShowsTheLocalLookup(activity);
    }

    @Test
    public void vpnStateChangeRefetchesOnlyWhenConnectedOrFlagged() throws Exception {
        pointLookupAt(unreachableUrl());
        CheckIpActivity activity = Robolectric.buildActivity(CheckIpActivity.class).setup().get();
        await(() -> activity.mViewErrorLayout.getVisibility() == View.VISIBLE);
        pointLookupAt("http://" + server.address() + "/geoip");

        // Neither a NOT_CONNECTED state nor a flagged event with no state is expected to start a
        // fetch.
        EventBus.getDefault().post(new VpnStateHolder(VPNConnectionState.NOT_CONNECTED));
        EventBus.getDefault().post(new VpnStateHolder(null, true));
        // Absence can't be awaited, so settle keeps the looper running for 500 ms. A wrongly
        // started request has time to land before the check that the panel is still hidden.
        settle(500);
        assertEquals(View.GONE, activity.findViewById(R.id.view_checkip).getVisibility());

        // CONNECTED on its own starts a new lookup, now answered by the local server.
        EventBus.getDefault().post(new VpnStateHolder(VPNConnectionState.CONNECTED));
        await(() -> activity.findViewById(R.id.view_checkip).getVisibility() == View.VISIBLE);
        assertShowsTheLocalLookup(activity);

        // Back to the closed port, so a refetch caused by the flagged DISCONNECTING state shows up
        // as the error layout.
        pointLookupAt(unreachableUrl());
        EventBus.getDefault().post(new VpnStateHolder(VPNConnectionState.DISCONNECTING, true));
        await(() -> activity.mViewErrorLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMissingCityShowsNaAndTheFlagFollowsTheCountryCode() throws Exception {
        pointLookupAt(unreachableUrl());
        CheckIpActivity activity = Robolectric.buildActivity(CheckIpActivity.class).setup().get();
        TextView country = activity.findViewById(R.id.tv_ip_country);
        ImageView flag = activity.findViewById(R.id.iv_flag_image);

        // The literal string "null" as the last argument is shown as N/A, while the code US still
        // selects the usa flag.
        CheckIpActivity.showIpInfoFor(activity, "US", "203.0.113.9", "null");
        assertEquals("203.0.113.9", ((TextView) activity.findViewById(R.id.tv_ip_address)).getText().toString());
        assertEquals("N/A", country.getText().toString());
        assertEquals(R.drawable.usa, shadowOf(flag.getDrawable()).getCreatedFromResId());

        // An empty last argument also gives N/A, and a code with no matching flag falls back to
        // the best drawable.
        CheckIpActivity.showIpInfoFor(activity, "ZZ", "203.0.113.9", "");
        assertEquals("N/A", country.getText().toString());
        assertEquals(R.drawable.best, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    /**
     * Asserts the whole result state: address, the "city, country" text, the flag, and both other
     * views hidden.
     */
    private static void assertShowsTheLocalLookup(CheckIpActivity activity) {
        // stubs/data/geoip.csv places 127.0.0.0/8 in Berlin, DE.
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.tv_ip_address)).getText().toString());
        assertEquals("Berlin, Germany", ((TextView) activity.findViewById(R.id.tv_ip_country)).getText().toString());
        ImageView flag = activity.findViewById(R.id.iv_flag_image);
        assertEquals(R.drawable.germany, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
        assertEquals(View.GONE, activity.mViewErrorLayout.getVisibility());
    }

    /**
     * commit rather than apply, so the endpoint is on disk before the activity reads it.
     */
    private static void pointLookupAt(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .edit().putString("unlimitedfreevpn.KEY_GEOIP_ENDPOINT", url).commit();
    }

    /**
     * Binding port 0 yields a free port number. The try block then closes the socket, leaving a
     * port where connections are refused.
     */
    private static String unreachableUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/geoip";
        }
    }

    /**
     * Waits on wall-clock time, idling the looper every 10 ms so callbacks handed over from the
     * network thread get run.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
