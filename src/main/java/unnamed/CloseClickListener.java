/*
 * Routes a debounced click on the booster home screen to the activity's btnCloseClicked. Butter
 * Knife's base runs doClick only while its shared enabled flag is set, so close fires once per
 * burst of taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity_ViewBinding;

public class CloseClickListener extends DebouncingOnClickListener {
    final WifiBoosterHomeActivity_ViewBinding binding;
    final WifiBoosterHomeActivity activity;

    public CloseClickListener(WifiBoosterHomeActivity_ViewBinding binding, WifiBoosterHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.btnCloseClicked();
    }
}
