/*
 * Click handler for the settings screen's back control.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity_ViewBinding;

/**
 * Forwards a debounced click to actionBack.
 */
public class SettingBackListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public SettingBackListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only when the debounce lets the click through; the navigation is left to actionBack.
     */
    @Override
    public void doClick(View v) {
        activity.actionBack();
    }
}
