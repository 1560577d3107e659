/*
 * Builds and shows the dialog in one call. The OK button has a null listener, so pressing it does
 * nothing beyond dismissing the dialog.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * Plain alert with a title, a message and an OK button that closes it.
 */
public class AlertDialogUtils {

    public static void showAlert(String title, String message, Context context) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.okay, null).show();
    }
}
