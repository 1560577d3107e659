/*
 * Relays a tap on the disconnect dialog's disconnect button to that dialog's doCloseVPN.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.dialog.DisconnectVPNDialog;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DisconnectVPNDialog_ViewBinding;

/**
 * Disconnect dialog's disconnect button, debounced by ButterKnife
 * so a quick double tap runs doCloseVPN only once.
 */
public class DisconnectVpnListener extends DebouncingOnClickListener {
    final DisconnectVPNDialog_ViewBinding binding;
    final DisconnectVPNDialog target;

    public DisconnectVpnListener(DisconnectVPNDialog_ViewBinding binding, DisconnectVPNDialog target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Reached only through the base class's debounced onClick; the disconnect itself is done in
     * the dialog.
     */
    @Override
    public void doClick(View view) {
        target.doCloseVPN();
    }
}
