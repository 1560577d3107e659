/*
 * Handles clicks on the back control of the Wi-Fi scan screen. DebouncingOnClickListener drops
 * quick repeat taps, and each accepted tap calls the scan activity's actionBack.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity_ViewBinding;

public class ScanWifiBackListener extends DebouncingOnClickListener {
    final ScanWifiActivity_ViewBinding binding;
    final ScanWifiActivity activity;

    public ScanWifiBackListener(ScanWifiActivity_ViewBinding scanWifiActivity_ViewBinding, ScanWifiActivity scanWifiActivity) {
        this.binding = scanWifiActivity_ViewBinding;
        this.activity = scanWifiActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.actionBack();
    }
}
