/*
 * Connects the upgrade dialog's upgrade button to DialogUpgrade through ButterKnife's debouncing
 * base; the view binding is kept alongside, but doClick uses only the dialog.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogUpgrade;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogUpgrade_ViewBinding;

/**
 * The upgrade dialog's "Upgrade now" button.
 */
public class UpgradeNowListener extends DebouncingOnClickListener {

    final DialogUpgrade_ViewBinding binding;
    final DialogUpgrade dialog;

    public UpgradeNowListener(DialogUpgrade_ViewBinding viewBinding, DialogUpgrade target) {
        this.binding = viewBinding;
        this.dialog = target;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps inside the debounce window never reach the dialog.
        this.dialog.onButtonUpgradeClicked();
    }
}
