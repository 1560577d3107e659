/*
 * Connects the upgrade dialog's later button to DialogUpgrade through ButterKnife's debouncing
 * base; the view binding is kept alongside, but doClick uses only the dialog.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogUpgrade;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogUpgrade_ViewBinding;

/**
 * The upgrade dialog's "Later" button.
 */
public class UpgradeLaterListener extends DebouncingOnClickListener {

    final DialogUpgrade_ViewBinding binding;
    final DialogUpgrade dialog;

    public UpgradeLaterListener(DialogUpgrade_ViewBinding viewBinding, DialogUpgrade target) {
        this.binding = viewBinding;
        this.dialog = target;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps inside the debounce window never reach the dialog.
        this.dialog.onButtonLaterClicked();
    }
}
