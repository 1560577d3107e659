/*
 * Handles a tap on a row's mode label. It flips that row's protected flag and copies the new value
 * into the stored Wi-Fi list under the same SSID, then saves the list.
 */
package unnamed;

import android.view.View;

import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifi;

import java.util.LinkedHashMap;

class WifiProtectToggleListener implements View.OnClickListener {
    final ConnectedWifiAdapter adapter;
    final int position;
    final String ssid;

    WifiProtectToggleListener(ConnectedWifiAdapter adapter, int position, String ssid) {
        this.adapter = adapter;
        this.position = position;
        this.ssid = ssid;
    }

    @Override
    public void onClick(View view) {
        // The adapter's item is toggled first, and its new value is then copied to the stored
        // entry, so both end with the same flag. If the SSID is not in the stored list, only the
        // adapter item changes.
        adapter.getItem(position).setProtect(!adapter.getItem(position).isProtect());
        LinkedHashMap<String, ConnectedWifi> connectedWifiList = AppUtils.getConnectedWifiList();
        if (connectedWifiList.containsKey(ssid)) {
            connectedWifiList.get(ssid).setProtect(this.adapter.getItem(position).isProtect());
            AppUtils.saveConnectedWifiList(connectedWifiList);
        }
    }
}
