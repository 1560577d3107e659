/*
 * Switch listener for the connected Wi-Fi list screen. It writes the checked state straight into
 * the SharedPreferences it was given, under the same key the settings screen's listener uses.
 */
package unnamed;

import android.content.SharedPreferences;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist.ConnectedWifiListActivity;

/**
 * Persists the auto-connect switch under "setting_auto_connect".
 */
public class ConnectedWifiAutoConnectSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final ConnectedWifiListActivity activity;
    /**
     * The caller chooses which preferences file receives the value.
     */
    final SharedPreferences preferences;

    public ConnectedWifiAutoConnectSwitchListener(ConnectedWifiListActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // apply() writes in the background, but later reads see the value immediately.
        this.preferences.edit().putBoolean("setting_auto_connect", isChecked).apply();
    }
}
