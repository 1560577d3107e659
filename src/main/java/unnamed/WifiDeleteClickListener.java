/*
 * Handles a tap on a row's delete button by opening a confirmation dialog for that entry. The
 * dialog's message shows the display name. The dialog also gets this listener, so on confirm it
 * can read the raw SSID used as the storage key.
 */
package unnamed;

import android.view.View;

import free.turbomaster.unblock.proxy.pro.R;

class WifiDeleteClickListener implements View.OnClickListener {
    final ConnectedWifiAdapter adapter;
    final String ssid;
    final String name;

    WifiDeleteClickListener(ConnectedWifiAdapter adapter, String ssid, String name) {
        this.adapter = adapter;
        this.ssid = ssid;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        WifiDeleteDialog dialog = new WifiDeleteDialog(this, this.adapter.getAdapterContext());
        // The title string is used as a format, with the display name filled in. The mobile data
        // entry therefore appears under its localized name, not its stored key.
        dialog.setMessageText(String.format(this.adapter.getAdapterContext().getString(R.string.connected_wifi_confirm_button_title), this.name));
        dialog.setCancelText(this.adapter.getAdapterContext().getString(R.string.connected_wifi_confirm_button_no));
        dialog.setPositiveText(this.adapter.getAdapterContext().getString(R.string.connected_wifi_confirm_button_yes));
        dialog.show();
    }
}
