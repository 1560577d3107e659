package unnamed;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

/**
 * MainActivity
 */
public class ShowRocketAnimationTask implements Runnable {

    final MainActivity activity;

    public ShowRocketAnimationTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only starts the rocket animation. No connection state or flag changes.
     */
    @Override
    public void run() {
        activity.showRocketAnimation(20000L);
    }
}
