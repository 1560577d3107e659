/*
 * Main-thread sink for SpeedTestTask's progress: the task posts each call here, and every method
 * writes straight into the activity's public views and flags, keeping no state of its own besides
 * the activity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Locale;

/**
 * Shows the speed test on SpeedTestActivity, on the main thread: the button's label, the ping in
 * ms, each speed in Mbit/s on its value, the needle and the arc. It clears the activity's
 * initializing flag when initialization ends and testRunning when a run ends, so the button
 * starts the next one.
 */
public class SpeedTestListener {
    /** Full scale of the gauge in Mbit/s; the needle turns from -120 to 120 degrees over it. */
    private static final double GAUGE_MAX_MBPS = 100;

    private final SpeedTestActivity activity;

    public SpeedTestListener(SpeedTestActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the reachability check ends, whether or not the target answered.
     */
    public void onInitialized() {
        activity.initializing = false;
        activity.btnTest.setText(R.string.speed_test_test);
    }

    public void onPhase(int labelRes) {
        activity.btnTest.setText(labelRes);
    }

    /**
     * millis is the best of three round trips, shown as a bare number.
     */
    public void onPing(long millis) {
        activity.tvPingValue.setText(String.valueOf(millis));
    }

    /** kbps: kilobits per second, as SpeedTester measures them. */
    public void onDownloadSpeed(double kbps) {
        showSpeed(activity.tvDownloadValue, kbps);
    }

    public void onUploadSpeed(double kbps) {
        showSpeed(activity.tvUploadValue, kbps);
    }

    /**
     * Also posted after a failed step, so the button always returns to a label that starts a run.
     */
    public void onFinished() {
        activity.testRunning = false;
        activity.btnTest.setText(R.string.speed_test_test_again);
    }

    private void showSpeed(TextView value, double kbps) {
        // Example: 25000 kbps gives 25.00 Mbit/s, share 0.25, the needle at -120 + 240 * 0.25 =
        // -60 degrees and the arc at 25.
        double mbps = kbps / 1000;
        // Locale.US keeps the decimal point a dot whatever the device's language.
        value.setText(String.format(Locale.US, "%.2f", mbps));
        // Speeds above 100 Mbit/s still print in full, while the needle stops at 120 degrees and
        // the arc at 100.
        double share = Math.min(mbps, GAUGE_MAX_MBPS) / GAUGE_MAX_MBPS;
        activity.ivNeedle.setRotation((float) (-120 + 240 * share));
        activity.arcProgress.setVisibility(View.VISIBLE);
        activity.arcProgress.setProgress((int) Math.round(share * 100));
    }
}
