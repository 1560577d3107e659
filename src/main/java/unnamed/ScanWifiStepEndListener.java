/*
 * Starts the next scan check when a step animation ends, choosing it by the activity's current
 * step index. Step 1 starts the connection spinner. Steps 2 to 5 each spin a progress view
 * together with its check image, for portal, internet, security and strength in that order.
 */
package unnamed;

import android.animation.Animator;

import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;

public class ScanWifiStepEndListener extends AnimatorEndAdapter {
    final ScanWifiActivity activity;

    public ScanWifiStepEndListener(ScanWifiActivity scanWifiActivity) {
        this.activity = scanWifiActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (ScanWifiActivity.getStepIndex(this.activity)) {
            case 1:
                ScanWifiActivity.startConnectionSpin(this.activity);
                return;
            case 2:
                ScanWifiActivity.rotateProgressView(this.activity, this.activity.mIvProgressScanningPortal, this.activity.imageCheckPortal);
                return;
            case 3:
                ScanWifiActivity.rotateProgressView(this.activity, this.activity.progress_scanning_internet, this.activity.check_internet);
                return;
            case 4:
                ScanWifiActivity.rotateProgressView(this.activity, this.activity.progress_scanning_security, this.activity.check_security);
                return;
            case 5:
                ScanWifiActivity.rotateProgressView(this.activity, this.activity.progress_strength, this.activity.check_strength);
                return;
            // Any other index, including 0 or any value above 5, starts nothing, so the chain of
            // checks stops here.
            default:
                return;
        }
    }
}
