/*
 * Closes the Wi-Fi protector screen on a click by finishing its activity. This is a plain click
 * listener, so repeat taps are not debounced.
 */
package unnamed;

import android.view.View;

import com.cyrozo.vpnproxy.freevpn.function.wifi.protect.WifiProtectorActivity;

public class WifiProtectorBackListener implements View.OnClickListener {
    final WifiProtectorActivity activity;

    public WifiProtectorBackListener(WifiProtectorActivity wifiProtectorActivity) {
        this.activity = wifiProtectorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
