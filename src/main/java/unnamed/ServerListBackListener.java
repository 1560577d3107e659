/*
 * Click handler for the server list's back control that calls the activity's onButtonBackClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity_ViewBinding;

/**
 * Back click on the server list, debounced by ButterKnife.
 */
public class ServerListBackListener extends DebouncingOnClickListener {
    final ServerListActivity_ViewBinding binding;
    final ServerListActivity activity;

    public ServerListBackListener(ServerListActivity_ViewBinding binding, ServerListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only when the debounce lets the click through; what going back does is decided by
     * the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onButtonBackClick();
    }
}
