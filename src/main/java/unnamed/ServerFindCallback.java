package unnamed;

import android.widget.Toast;

import com.mellalin.AFConnectionService;
import com.cyrozo.vpnproxy.freevpn.MainActivity;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * Runs when the rocket animation ends: a VPN still connecting or not connected by then is stopped.
 */
public class ServerFindCallback implements CompletionCallback {

    final MainActivity activity;

    public ServerFindCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        //reset the connecting flag; if still not connected, stop & show the message
        MainActivity.setConnecting(activity, false);

        // Both NOT_CONNECTED and CONNECTING count as failure. Any other state leaves the VPN
        // running and shows no message.
        if (MainActivity.getConnectionService(activity).getVPNConnectionState() == AFConnectionService.VPNConnectionState.NOT_CONNECTED
            || MainActivity.getConnectionService(activity).getVPNConnectionState() == AFConnectionService.VPNConnectionState.CONNECTING) {

            //stop connecting
            MainActivity.stopVpn(activity);
            Toast.makeText(activity, activity.getString(R.string.message_no_find_server), Toast.LENGTH_SHORT).show();
        }
    }
}
