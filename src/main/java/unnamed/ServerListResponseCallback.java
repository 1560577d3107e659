/*
 * API callback for the server-list request: both outcomes first check that the screen still exists
 * and hide the loading view, then show either the adapter's rows or the no-data view.
 */
package unnamed;

import android.view.View;

import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.mellalin.ApiException;
import com.mellalin.ResponseCallback;
import com.mellalin.pojo.ServerItem;

import java.util.List;

/**
 * Fills the server list with the countries of the VPN API; with none, or on an error, it shows the
 * no-data view instead.
 */
public class ServerListResponseCallback implements ResponseCallback<List<ServerItem>> {
    final ServerListActivity activity;

    public ServerListResponseCallback(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(List<ServerItem> countries) {
        // An answer that comes after the list was closed has no views to fill.
        if (activity.isDestroyed()) return;
        // Hidden before branching, so neither outcome leaves the loading view up.
        activity.loadingView.setVisibility(View.GONE);
        if (countries == null || countries.isEmpty()) {
            activity.mNoDataView.setVisibility(View.VISIBLE);
        } else {
            // setServers puts the random row first, so five countries fill six rows.
            activity.getAdapter().setServers(countries);
        }
    }

    /**
     * Every API error gets the same no-data view, whatever its cause.
     */
    @Override
    public void failure(ApiException error) {
        if (activity.isDestroyed()) return;
        activity.loadingView.setVisibility(View.GONE);
        activity.mNoDataView.setVisibility(View.VISIBLE);
    }
}
