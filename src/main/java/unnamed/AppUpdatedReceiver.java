/*
 * Shows an alert on the main activity when a broadcast arrives, using a title and description from
 * resources and one OK button that closes the dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

import free.turbomaster.unblock.proxy.pro.R;

public class AppUpdatedReceiver extends BroadcastReceiver {

    final MainActivity activity;

    public AppUpdatedReceiver(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Building a dialog on a finishing activity can fail with a window token error, so the
        // broadcast is ignored then.
        if (!this.activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(R.string.main_updated_title).setMessage(R.string.main_updated_description).setPositiveButton(R.string.okay, new DismissDialogListener(this)).create().show();
        }
    }
}
