/*
 * Debounced click handler that calls retryCheck on the check-IP activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity_ViewBinding;

public class CheckIpRetryClickListener extends DebouncingOnClickListener {
    final CheckIpActivity_ViewBinding binding;
    final CheckIpActivity activity;

    public CheckIpRetryClickListener(CheckIpActivity_ViewBinding binding, CheckIpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops taps that arrive before it re-enables, so one burst of taps
     * starts one retry.
     */
    @Override
    public void doClick(View view) {
        this.activity.retryCheck();
    }
}
