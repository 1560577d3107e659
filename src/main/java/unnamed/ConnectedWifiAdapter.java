/*
 * Binds each saved Wi-Fi entry to a list row that shows three things: the network name, a mode
 * label colored by the entry's protected flag, and a delete button. A tap on the label goes to
 * WifiProtectToggleListener, and a tap on delete goes to WifiDeleteClickListener. Both listeners
 * are built again on every bind with this row's position and SSID.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifi;

import free.turbomaster.unblock.proxy.pro.R;

public class ConnectedWifiAdapter extends ItemListAdapter<ConnectedWifi> {

    public ConnectedWifiAdapter(Context context) {
        super(context, R.layout.item_connected_wifi);
    }

    // The mobile data entry is stored under a fixed key and shown with a localized name
    private String resolveSsidName(String ssid) {
        // The key is matched ignoring case. A null ssid fails the match and is returned unchanged.
        return "mobile_data_vpn".equalsIgnoreCase(ssid) ? getAdapterContext().getString(R.string.mobile_data_default_name) : ssid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflatedView = convertView;
        // A recycled row is reused as it is. Otherwise the layout is inflated without a parent, so
        // its root layout params are not applied.
        if (convertView == null) {
            inflatedView = LayoutInflater.from(getAdapterContext()).inflate(getLayoutRes(), null);
        }

        TextView tv_ssid = inflatedView.findViewById(R.id.tv_ssid);
        TextView tv_type = inflatedView.findViewById(R.id.tv_type);
        ImageView iv_delete = inflatedView.findViewById(R.id.btn_delete);

        String ssid = getItem(position).getSsid();
        String ssidName = resolveSsidName(ssid);
        tv_ssid.setText(ssidName);
        // Selecting the TextView lets a marquee ellipsize scroll a long name when the layout asks
        // for one.
        tv_ssid.setSelected(true);

        tv_type.setText(getItem(position).isProtect() ? getAdapterContext().getString(R.string.connected_wifi_auto_mode) : getAdapterContext().getString(R.string.connected_wifi_manual_mode));
        tv_type.setTextColor(getItem(position).isProtect() ? getAdapterContext().getResources().getColor(R.color.connect_mode_auto) : getAdapterContext().getResources().getColor(R.color.connect_mode_manual));

        // The listeners are replaced on every bind, so a recycled row never keeps the position or
        // SSID of the item it showed before.
        tv_type.setOnClickListener(new WifiProtectToggleListener(this, position, ssid));

        // The raw SSID is passed for the stored-list lookup, and the resolved name is passed for
        // the dialog text.
        iv_delete.setOnClickListener(new WifiDeleteClickListener(this, ssid, ssidName));

        return inflatedView;
    }
}
