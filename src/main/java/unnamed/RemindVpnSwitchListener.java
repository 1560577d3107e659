/*
 * Writes the unprotected-WiFi reminder switch to the settings store on every change.
 */
package unnamed;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;

/**
 * Persists the unprotected-WiFi reminder switch under "setting_remind_vpn".
 */
public class RemindVpnSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public RemindVpnSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each toggle overwrites the stored value, so the last state the user left wins.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.getSettingsManager().putBoolean("setting_remind_vpn", isChecked);
    }
}
