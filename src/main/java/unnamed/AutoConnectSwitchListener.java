/*
 * Switch listener that writes the new checked state through the activity's settings manager on
 * every change, so the stored value follows the switch.
 */
package unnamed;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;

/**
 * Persists the auto-connect switch of the settings screen under "setting_auto_connect".
 */
public class AutoConnectSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public AutoConnectSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.getSettingsManager().putBoolean("setting_auto_connect", isChecked);
    }
}
