/*
 * Shows download and upload speed in MainActivity once a second. Each run subtracts the previous
 * device-wide byte counts, stored in the activity, from the current totals and displays the
 * differences. It then saves the new totals as the next baseline and reposts itself on the
 * activity's handler.
 */
package unnamed;

import android.net.TrafficStats;

import com.cyrozo.vpnproxy.freevpn.MainActivity;

public class TrafficSpeedTask implements Runnable {

    final MainActivity activity;

    public TrafficSpeedTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MainActivity.setSpeedTracking(activity, true);

            // bytes received and sent since the previous update
            long newRx = Math.abs(TrafficStats.getTotalRxBytes() - MainActivity.getBaseRxBytes(activity));
            long newTx = Math.abs(TrafficStats.getTotalTxBytes() - MainActivity.getBaseTxBytes(activity));

            activity.tvDownloadSpeed.setText(String.format("%s/s", AppUtils.formatSize(newRx)));
            activity.tvUploadSpeed.setText(String.format("%s/s", AppUtils.formatSize(newTx)));

            MainActivity.setBaseRxBytes(activity, TrafficStats.getTotalRxBytes());
            MainActivity.setBaseTxBytes(activity, TrafficStats.getTotalTxBytes());

            MainActivity.getHandler(activity).postDelayed(this, 1000);
        } catch (Exception e) {
            // The catch path does not repost, so an exception ends the updates and marks speed
            // tracking as off.
            MainActivity.setSpeedTracking(activity, false);
            e.printStackTrace();
        }
    }
}
