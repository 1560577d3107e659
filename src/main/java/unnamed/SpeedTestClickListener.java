/*
 * Debounced click on the boost result screen that calls speedTest on the result activity. The
 * Butter Knife base drops taps until the main thread re-enables clicks, so one burst runs one
 * test.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoostResult;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoostResult_ViewBinding;

public class SpeedTestClickListener extends DebouncingOnClickListener {
    final WifiBoostResult_ViewBinding binding;
    final WifiBoostResult result;

    public SpeedTestClickListener(WifiBoostResult_ViewBinding binding, WifiBoostResult result) {
        this.binding = binding;
        this.result = result;
    }

    @Override
    public void doClick(View v) {
        result.speedTest();
    }
}
