/*
 * Closes the update notice dialog when its OK button is pressed, whatever button index is passed
 * in.
 */
package unnamed;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AppUpdatedReceiver receiver;

    DismissDialogListener(AppUpdatedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
