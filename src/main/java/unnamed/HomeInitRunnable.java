package unnamed;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;

public class HomeInitRunnable implements Runnable {

    final WifiBoosterHomeActivity activity;

    public HomeInitRunnable(WifiBoosterHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The exit flag is set before the result is shown, so an ad that loads afterwards shows
        // its container at once.
        WifiBoosterHomeActivity.setExitRequested(activity, true);
        WifiBoosterHomeActivity.showBoostResultFor(activity);
    }
}
