/*
 * Refreshes MainActivity's connection-time label once a second. Each run measures the time since
 * the traffic stats start time, stores that back into the activity, and formats it as hh:mm:ss. It
 * then reposts itself on the activity's handler, so it keeps running for as long as that callback
 * stays queued.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ConnectionTimerTask implements Runnable {

    final MainActivity activity;

    public ConnectionTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // calculate the different between two times
        final long start = MainActivity.getConnectionService(activity).getTrafficStats().getStartTime();
        MainActivity.setConnectedTime(activity, System.currentTimeMillis() - start);

        // get the elapsed time
        long hours = TimeUnit.MILLISECONDS.toHours(MainActivity.getConnectedTime(activity));
        // Each unit is taken from what is left after the larger units are removed. For example,
        // 3,725,000 ms gives 1 hour, then 125,000 ms gives 2 minutes, then 5,000 ms gives 5
        // seconds, shown as 01:02:05. Hours are not capped, so 25 hours shows as 25.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(MainActivity.getConnectedTime(activity)
            - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(MainActivity.getConnectedTime(activity)
            - TimeUnit.HOURS.toMillis(hours)
            - TimeUnit.MINUTES.toMillis(minutes));
        activity.tvConnectionTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));

        MainActivity.getHandler(activity).postDelayed(this, 1000);
    }
}
