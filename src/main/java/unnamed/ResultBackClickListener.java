/*
 * Relays a tap on the connection-result screen's back control to the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.vpn.ResultConnectVPNActivity;
import com.cyrozo.vpnproxy.freevpn.function.vpn.ResultConnectVPNActivity_ViewBinding;

/**
 * Runs actionBack on click. The debouncing base class drops further clicks on any debounced view
 * until its re-enable post runs.
 */
public class ResultBackClickListener extends DebouncingOnClickListener {
    final ResultConnectVPNActivity_ViewBinding binding;
    final ResultConnectVPNActivity activity;

    public ResultBackClickListener(ResultConnectVPNActivity_ViewBinding binding, ResultConnectVPNActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The navigation is in actionBack; this listener only supplies the debounced entry point.
     */
    @Override
    public void doClick(View view) {
        activity.actionBack();
    }
}
