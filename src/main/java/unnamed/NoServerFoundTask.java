/*
 * Abandons a connection attempt. It clears the activity's connecting flag, stops the VPN, and
 * tells the user that no server was found. It then posts the current VPN state on the default
 * EventBus so subscribers can update.
 */
package unnamed;

import android.widget.Toast;

import com.mellalin.AFConnectionService;
import com.cyrozo.vpnproxy.freevpn.MainActivity;

import org.greenrobot.eventbus.EventBus;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * Runs when a connection attempt has found no server in time.
 */
public class NoServerFoundTask implements Runnable {

    final MainActivity activity;

    public NoServerFoundTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        MainActivity.setConnecting(activity, false);
        MainActivity.stopVpn(activity);

        Toast.makeText(activity, activity.getString(R.string.main_do_not_find_server), Toast.LENGTH_SHORT).show();

        // The state is read after stopVpn, so the event carries the stop's result if the stop has
        // already taken effect.
        AFConnectionService.VPNConnectionState state = MainActivity.getConnectionService(activity).getVPNConnectionState();
        EventBus.getDefault().post(new VpnStateHolder(state, true));

    }
}
