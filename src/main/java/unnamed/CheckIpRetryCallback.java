/*
 * Handles the outcome of a location lookup for the check-IP screen: a failure shows the error
 * layout, and a result hands the IP, country code and city to the activity.
 */
package unnamed;

import android.os.Handler;

import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;

public class CheckIpRetryCallback extends LocationLoadTask {
    final CheckIpActivity activity;

    public CheckIpRetryCallback(CheckIpActivity activity) {
        this.activity = activity;
    }

    /**
     * Posted to the main looper because the runnable changes views, which Android allows only on
     * the UI thread.
     */
    @Override
    void onFailure() {
        new Handler(activity.getMainLooper()).post(new ErrorLayoutRunnable(this));
    }

    @Override
    void onLocationReceived(String ip, String countryCode, String city, String country) {
        // The country name is not passed on; only countryCode, ip and city are, in that order.
        CheckIpActivity.showIpInfoFor(activity, countryCode, ip, city);
    }
}
