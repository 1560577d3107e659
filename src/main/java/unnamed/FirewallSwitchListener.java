/*
 * Writes the NAT firewall switch state to the settings store on every toggle.
 */
package unnamed;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;

/**
 * Persists the NAT firewall switch under "setting_nat_fire_wall".
 */
public class FirewallSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public FirewallSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Stored as given each time, so quick on-off toggling writes twice and the last value
        // wins.
        activity.getSettingsManager().putBoolean("setting_nat_fire_wall", isChecked);
    }
}
