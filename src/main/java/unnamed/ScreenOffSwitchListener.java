/*
 * Saves the screen-off switch whenever it changes.
 */
package unnamed;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;

/**
 * Persists the pause-on-screen-off switch under "screenoff" in the settings screen's own prefs file.
 */
public class ScreenOffSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public ScreenOffSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Unlike the other switches, which go through getSettingsManager, this value lives in
        // getPrefs, so readers must use that store; apply updates memory at once and writes to
        // disk in the background.
        activity.getPrefs().edit().putBoolean("screenoff", isChecked).apply();
    }
}
