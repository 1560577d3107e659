/*
 * Handles clicks on the back control of the connected Wi-Fi list screen. DebouncingOnClickListener
 * drops quick repeat taps before doClick runs, and doClick calls the activity's actionBack. The
 * listener keeps the view binding and the activity it was built with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist.ConnectedWifiListActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist.ConnectedWifiListActivity_ViewBinding;

public class ConnectedWifiListBackListener extends DebouncingOnClickListener {
    final ConnectedWifiListActivity_ViewBinding binding;
    final ConnectedWifiListActivity activity;

    public ConnectedWifiListBackListener(ConnectedWifiListActivity_ViewBinding connectedWifiListActivity_ViewBinding, ConnectedWifiListActivity connectedWifiListActivity) {
        this.binding = connectedWifiListActivity_ViewBinding;
        this.activity = connectedWifiListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.actionBack();
    }
}
