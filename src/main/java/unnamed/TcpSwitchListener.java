/*
 * Settings screen callback that writes each toggle of the protocol switch straight to the settings
 * store, with no confirmation step.
 */
package unnamed;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;

/**
 * Persists the protocol switch; MainActivity reads it on the next connect under "use_tcp".
 */
public class TcpSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public TcpSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Each change is written at once, so the choice holds even if the screen is left right
        // after.
        activity.getSettingsManager().putBoolean("use_tcp", isChecked);
    }
}
