/*
 * Handles clicks on the protector screen's connect control. DebouncingOnClickListener drops quick
 * repeat taps, and each accepted tap calls the activity's actionConnect. The listener keeps the
 * view binding and the activity it was built with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.wifi.protect.WifiProtectorActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.protect.WifiProtectorActivity_ViewBinding;

public class WifiProtectorConnectListener extends DebouncingOnClickListener {
    final WifiProtectorActivity_ViewBinding binding;
    final WifiProtectorActivity activity;

    public WifiProtectorConnectListener(WifiProtectorActivity_ViewBinding wifiProtectorActivity_ViewBinding, WifiProtectorActivity wifiProtectorActivity) {
        this.binding = wifiProtectorActivity_ViewBinding;
        this.activity = wifiProtectorActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.actionConnect();
    }
}
