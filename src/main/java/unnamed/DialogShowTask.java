package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

class DialogShowTask implements Runnable {

    final BaseDialog base;

    DialogShowTask(BaseDialog baseDialog) {
        this.base = baseDialog;
    }

    @Override
    public void run() {
        // The view is rebuilt on every show, so a dialog that is not showing is created anew with
        // it: a dialog once shown keeps its first view.
        base.builder.setView(base.createView());
        if (base.dialog == null || !base.dialog.isShowing()) {
            base.dialog = base.builder.create();
            base.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Outside touches never dismiss the dialog, but a back press still cancels it.
            base.dialog.setCanceledOnTouchOutside(false);
            base.dialog.setCancelable(true);
        }
        if (base.dialog.getWindow() != null) {
            base.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        base.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        base.dialog.show();
    }
}
