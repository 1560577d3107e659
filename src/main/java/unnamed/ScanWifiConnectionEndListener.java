/*
 * Runs when the connection-check animation of the Wi-Fi scan ends. If Wi-Fi is still connected, it
 * advances one step, marks the connection check green and animates the layout onward. If Wi-Fi is
 * not connected, it closes the scan screen instead.
 */
package unnamed;

import android.animation.Animator;

import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;

import free.turbomaster.unblock.proxy.pro.R;

public class ScanWifiConnectionEndListener extends AnimatorEndAdapter {
    final ScanWifiActivity activity;

    public ScanWifiConnectionEndListener(ScanWifiActivity scanWifiActivity) {
        this.activity = scanWifiActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (AppUtils.isWifiConnected(this.activity)) {
            ScanWifiActivity.nextStep(this.activity);
            this.activity.mImageCheckConnection.setImageResource(R.drawable.wifi_scanning_green_check);
            ScanWifiActivity.animateLayoutTranslation(this.activity);
            return;
        }
        this.activity.finish();
    }
}
