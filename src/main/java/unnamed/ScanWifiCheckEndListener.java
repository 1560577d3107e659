/*
 * Runs when one check step's progress animation ends in the Wi-Fi scan. It hides that step's
 * spinner and shows a green check in its image. It then either moves the scan to the next step or,
 * once the last step is reached, ends the scan.
 */
package unnamed;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cyrozo.vpnproxy.freevpn.function.wifi.protect.WifiProtectorActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;

import free.turbomaster.unblock.proxy.pro.R;

public class ScanWifiCheckEndListener extends AnimatorEndAdapter {
    final ScanWifiActivity activity;
    final View progressView;
    final ImageView checkView;

    public ScanWifiCheckEndListener(ScanWifiActivity activity, View progressView, ImageView checkView) {
        this.activity = activity;
        this.progressView = progressView;
        this.checkView = checkView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.progressView.setVisibility(View.INVISIBLE);
        this.checkView.setImageResource(R.drawable.wifi_scanning_green_check);
        // A step index of 5 or more means the final check is done. finishScanning runs before the
        // optional move to the protector screen, and the scan activity finishes in both cases.
        if (ScanWifiActivity.getStepIndex(activity) >= 5) {
            ScanWifiActivity.finishScanning(this.activity);
            // The protector screen opens only when Wi-Fi is still connected and the scan was not
            // stopped.
            if (AppUtils.isWifiConnected(this.activity) && !ScanWifiActivity.isStopped(this.activity)) {
                this.activity.startActivity(new Intent(this.activity, WifiProtectorActivity.class));
            }
            this.activity.finish();
            return;
        }
        // nextStep runs before the layout animation, so anything that animation triggers reads the
        // advanced step index.
        ScanWifiActivity.nextStep(this.activity);
        ScanWifiActivity.animateLayoutTranslation(this.activity);
    }
}
