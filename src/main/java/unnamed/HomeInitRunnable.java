package unnamed;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;

public class HomeInitRunnable implements Runnable {

    final WifiBoosterHomeActivity activity;

    public HomeInitRunnable(WifiBoosterHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A popup destroyed meanwhile (turned, and made anew) shows nothing: its new one runs its own.
        if (activity.isDestroyed()) return;
        // The exit flag is set before the result is shown, so an ad that loads afterwards shows
        // its container at once.
        WifiBoosterHomeActivity.setExitRequested(activity, true);
        WifiBoosterHomeActivity.showBoostResultFor(activity);
    }
}
