/*
 * Asks the user to confirm deleting a saved Wi-Fi entry. On confirm it loads the stored list,
 * removes the entry keyed by the parent listener's SSID and saves the list back. Cancelling does
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogConfirmation;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifi;

import java.util.LinkedHashMap;

class WifiDeleteDialog extends DialogConfirmation {
    final WifiDeleteClickListener parentListener;

    WifiDeleteDialog(WifiDeleteClickListener parentListener, Context context) {
        super(context);
        this.parentListener = parentListener;
    }

    @Override
    protected void onConfirm() {
        LinkedHashMap<String, ConnectedWifi> connectedWifiList = AppUtils.getConnectedWifiList();
        // The list is saved only when the key is present, so no write happens if the entry is
        // already gone.
        if (connectedWifiList.containsKey(this.parentListener.ssid)) {
            connectedWifiList.remove(this.parentListener.ssid);
            AppUtils.saveConnectedWifiList(connectedWifiList);
        }
    }

    @Override
    public void onCancelled() {
    }
}
