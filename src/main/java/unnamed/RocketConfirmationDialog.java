/*
 * Confirmation dialog on the main activity that, once confirmed, stops the VPN and shows the
 * traffic result, first playing the rocket view's animation if that view exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogConfirmation;

public class RocketConfirmationDialog extends DialogConfirmation {

    final MainActivity activity;

    public RocketConfirmationDialog(MainActivity target, Activity activity, Context context) {
        super(activity, context);
        this.activity = target;
    }

    @Override
    protected void onConfirm() {
        // When the view is present, stopping waits for the animation's callback, and the return
        // keeps the stop from also running here.
        if (this.activity.mRocketReceiverView != null) {
            this.activity.mRocketReceiverView.startCreateNetAnimation(new RocketReceiverCallback(this));
            return;
        }
        MainActivity.stopVpn(this.activity);
        MainActivity.showTrafficResult(this.activity);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
