/*
 * Starts the rocket receiver view's movement in MainActivity when the runnable is posted and run.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

public class RocketReceiverTask implements Runnable {

    final MainActivity activity;

    public RocketReceiverTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mRocketReceiverView.startMoving();
    }
}
