/*
 * Decides the boost outcome from the Wi-Fi state. With Wi-Fi it opens the result screen and closes
 * the booster; without it, it returns the booster to idle and shows a short toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoostResult;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity;

import free.turbomaster.unblock.proxy.pro.R;

public class WifiBoostCheckRunnable implements Runnable{

    final WifiBoosterActivity activity;

    public WifiBoostCheckRunnable(WifiBoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(AppUtils.isWifiConnected(activity)){
            activity.startActivity(new Intent(activity, WifiBoostResult.class));
            // Finishing removes the booster, so going back from the result does not return to it.
            activity.finish();
        } else {
            // Clearing the boosting flag and restoring the message and rocket image put the screen
            // back to its pre-boost state.
            WifiBoosterActivity.setBoosting(activity, false);
            activity.mTvBoostMessage.setText(R.string.wifi_boost_message1);
            activity.mIvBackgroundRocketWifiBoost.setImageDrawable(activity.rocketDrawable);

            Toast.makeText(activity,
                    R.string.message_no_wifi,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
