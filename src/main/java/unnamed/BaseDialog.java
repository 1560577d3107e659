/*
 * Base for dialogs whose content comes from a subclass's createView. The builder is configured
 * once in the constructor. show and dismiss post DialogShowTask and DialogDismissTask to the UI
 * thread, and cancel events reach onCancelled through DialogCancelListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Shows and dismisses a dialog on the UI thread and tracks its visibility
 */
public abstract class BaseDialog {

    AlertDialog dialog;
    AlertDialog.Builder builder;
    private Context context;

    public BaseDialog(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
        // isCancelable runs inside the constructor, so an override executes before the subclass's
        // own fields are initialised.
        builder.setCancelable(isCancelable());
        builder.setOnCancelListener(new DialogCancelListener(this));
    }

    protected void onCancelled() {

    }

    protected boolean isCancelable() {
        return true;
    }

    /**
     * The cast requires the Context to be an Activity; any other Context throws
     * ClassCastException.
     */
    public void show() {
        ((Activity) getContext()).runOnUiThread(new DialogShowTask(this));
    }

    public void dismiss() {
        ((Activity) getContext()).runOnUiThread(new DialogDismissTask(this));
    }

    public boolean isShowing() {
        // This is false before the first show, because the dialog is only created by
        // DialogShowTask.
        return dialog != null && dialog.isShowing();
    }

    protected abstract View createView();

    public Context getContext() {
        return context;
    }
}
