/*
 * Debounced click handler that asks the check-IP activity to go back through actionBack.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity_ViewBinding;

public class CheckIpBackClickListener extends DebouncingOnClickListener {
    final CheckIpActivity_ViewBinding binding;
    final CheckIpActivity activity;

    public CheckIpBackClickListener(CheckIpActivity_ViewBinding binding, CheckIpActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for clicks the debouncing base class lets through.
     */
    @Override
    public void doClick(View view) {
        activity.actionBack();
    }
}
