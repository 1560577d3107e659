/*
 * Finishes the confirmed stop after the rocket animation completes, running the same stop-VPN then
 * show-result steps as the dialog's no-view path.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

class RocketReceiverCallback implements DoneCallback {
    final RocketConfirmationDialog dialog;

    RocketReceiverCallback(RocketConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDone() {
        MainActivity.stopVpn(this.dialog.activity);
        MainActivity.showTrafficResult(this.dialog.activity);
    }
}
