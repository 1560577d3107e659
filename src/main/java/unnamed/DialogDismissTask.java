/*
 * Dismisses the dialog and then calls onCancelled, so a dismiss from code fires the same hook as a
 * user cancel.
 */
package unnamed;

class DialogDismissTask implements Runnable {

    final BaseDialog base;

    DialogDismissTask(BaseDialog baseDialog) {
        base = baseDialog;
    }

    @Override
    public void run() {
        // Nothing happens before the first show, since dialog is still null then.
        if (base.dialog != null) {
            base.dialog.dismiss();
            base.onCancelled();
        }
    }
}
