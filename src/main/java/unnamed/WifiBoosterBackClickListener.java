/*
 * Wires the WiFi booster screen's back view to WifiBoosterActivity; the activity, not this
 * listener, decides what going back does.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity_ViewBinding;

/**
 * Forwards a debounced click to actionBack. ButterKnife's debouncing drops repeat clicks until the
 * next frame.
 */
public class WifiBoosterBackClickListener extends DebouncingOnClickListener {
    final WifiBoosterActivity_ViewBinding binding;
    final WifiBoosterActivity activity;

    public WifiBoosterBackClickListener(WifiBoosterActivity_ViewBinding binding, WifiBoosterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The clicked view v is ignored.
        activity.actionBack();
    }
}
