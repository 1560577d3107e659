/*
 * Lets the main screen's rocket animation start from anywhere that accepts a Runnable.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

/**
 * Shows the rocket animation for the 20 s a connection attempt may take.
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
        // The length is fixed here, not passed in, so every run of this task uses the same
        // duration.
        activity.showRocketAnimation(20000L);
    }
}
