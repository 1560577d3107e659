/*
 * Notice dialog built on BaseDialog: the constructor adds a single button, and createView supplies
 * the message layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * Tells the user that there is no internet connection. OK closes it.
 */
public class NoInternetDialog extends BaseDialog {

    public NoInternetDialog(Context context) {
        super(context);
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(R.string.okay, null);
    }

    @Override
    protected View createView() {
        return View.inflate(getContext(), R.layout.dialog_no_internet, null);
    }
}
