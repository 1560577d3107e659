/*
 * Relays the builder's cancel event to the owning BaseDialog's onCancelled hook.
 */
package unnamed;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final BaseDialog base;

    DialogCancelListener(BaseDialog baseDialog) {
        this.base = baseDialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        base.onCancelled();
    }
}
