/*
 * Forwards a tap on the confirmation dialog's positive button to the dialog's own handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogConfirmation;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogConfirmation_ViewBinding;

/**
 * Confirmation dialog's positive button, debounced by ButterKnife
 * so a quick double tap runs doPositiveButtonClicked only once.
 */
public class DialogConfirmationPositiveListener extends DebouncingOnClickListener {
    final DialogConfirmation_ViewBinding binding;
    final DialogConfirmation target;

    public DialogConfirmationPositiveListener(DialogConfirmation_ViewBinding binding, DialogConfirmation target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Runs only when the debouncing base class lets the click through; what confirming does is
     * decided entirely in doPositiveButtonClicked.
     */
    @Override
    public void doClick(View view) {
        target.doPositiveButtonClicked();
    }
}
