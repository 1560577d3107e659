/*
 * Handles taps in MainActivity's drawer menu. It closes the drawer first, then picks an action by
 * the item's string key. Items that need a network ask AppUtils first and show a toast when the
 * check fails. The other items open their activity directly.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.cyrozo.vpnproxy.freevpn.AboutActivity;
import com.cyrozo.vpnproxy.freevpn.FAQActivity;
import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.setting.SettingActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist.ConnectedWifiListActivity;

import free.turbomaster.unblock.proxy.pro.R;

public class DrawerMenuListener implements DrawerMenuItemListener {

    final MainActivity activity;

    public DrawerMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(DrawerMenuItem info) {

        // The drawer closes for every tap, including keys that match no case.
        activity.mDrawerLayout.closeDrawer(activity.mListMenuDrawer);
        // A key not listed here does nothing beyond closing the drawer; a null key would throw
        // NullPointerException in the string switch.
        switch (info.getKey()) {
            // The booster opens only when AppUtils reports WiFi connected. Any other case
            // shows a toast.
            case "wifi_boost":
                //if wifi is not connected
                if (!AppUtils.isWifiConnected(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_no_wifi), Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent(activity, WifiBoosterActivity.class));
                }
                break;
            case "check_ip":
                // Check IP and the speed test accept any connection, not only WiFi.
                if (!AppUtils.isConnected(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, CheckIpActivity.class);
                    // name() passes the enum constant's name as a string, for example
                    // "NOT_CONNECTED", under the "vpn_state" extra.
                    intent.putExtra("vpn_state", MainActivity.getConnectionService(activity).getVPNConnectionState().name());
                    activity.startActivity(intent);
                }
                break;
            case "wifi_speed_test":
                if (!AppUtils.isConnected(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent(activity, SpeedTestActivity.class));
                }
                break;
            case "connected_wifi_list":
                // This item and the ones below open without any connectivity check.
                activity.startActivity(new Intent(activity, ConnectedWifiListActivity.class));
                break;
            case "menu_item_about":
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case "menu_item_faq":
                activity.startActivity(new Intent(activity, FAQActivity.class));
                break;
            case "menu_item_setting":
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }
}
