/*
 * Runnable that defers a VPN start: whoever posts or schedules it later calls
 * MainActivity.startVpn with the activity captured at construction.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

public class StartVpnTask implements Runnable {

    final MainActivity activity;

    /**
     * Keeps a strong reference to the activity for as long as this runnable is held.
     */
    public StartVpnTask(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void run() {
        MainActivity.startVpn(this.activity);
    }
}
