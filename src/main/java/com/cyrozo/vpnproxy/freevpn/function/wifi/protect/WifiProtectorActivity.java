/*
 * Shows the current Wi-Fi network's name, IP address and link speed, marks the network safe or
 * unsafe, and offers one button whose action depends on that verdict. onCreate runs updateWifiInfo
 * once. It reads the connection from the platform's connectivity and Wi-Fi services, sets
 * unsafeNetwork, and styles the status image, texts, colors and button from that flag.
 * actionConnect reads the same flag: unsafe opens the server list with auto-connect requested, and
 * safe starts an activity loaded by class name. If Wi-Fi is not connected or the name is empty,
 * the views keep their layout values and the flag stays false.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.protect;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellalin.AFConnectionService;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.List;
import java.util.Locale;

import unnamed.WifiProtectorBackListener;

public class WifiProtectorActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_wifi_protect_status)
    ImageView mIvWifiProtectStatus;
    @BindView(R.id.tv_wifi_protect_status)
    TextView mTvWifiProtectStatus;
    @BindView(R.id.tv_wifi_protect_user_guide)
    TextView mTvWifiProtectUserGuide;
    @BindView(R.id.view_wifi_protect_btn_background)
    FrameLayout mViewWifiProtectBtBackground;
    @BindView(R.id.btn_connect)
    TextView mTextBtConnect;
    @BindView(R.id.tv_wifi_link_speed_value)
    TextView mWifiLinkSpeedValue;
    @BindView(R.id.tv_wifi_ip_address_value)
    TextView mWifiAddressValue;
    @BindView(R.id.tv_wifi_name_value)
    TextView mWifiNameValue;

    /**
     * Set only inside updateWifiInfo and read by actionConnect. It starts false, so with no Wi-Fi
     * connection the button takes the safe branch.
     */
    private boolean unsafeNetwork = false;

    @Override
    protected int onLayout() {
        return R.layout.activity_wifi_protect;
    }

    private void updateWifiInfo() {
        mTvActionbarTitle.setText(R.string.wifi_protect_page_title);
        mTvActionbarTitle.setTextColor(Color.BLACK);
        mIvBack.setImageResource(R.drawable.img_bt_back_black);
        mIvBack.setOnClickListener(new WifiProtectorBackListener(WifiProtectorActivity.this));

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getNetworkInfo may return null. Both null and a not-connected network skip every update
        // below.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isConnected()) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo wifiConnectionInfo = wifiManager.getConnectionInfo();
            List<ScanResult> scanResults = wifiManager.getScanResults();

            // The platform wraps names that decode as UTF-8 in double quotes, so the raw value for
            // a network called Cafe is "Cafe" with the quotes. The stripping below yields Cafe,
            // which can then match the unquoted ScanResult.SSID.
            String wifiName = wifiConnectionInfo.getSSID();
            if (wifiName.startsWith("\"") && wifiName.endsWith("\""))
                wifiName = wifiName.substring(wifiName.indexOf("\"") + 1, wifiName.lastIndexOf("\""));

            if (!TextUtils.isEmpty(wifiName)) {
                // The network counts as unsafe when it is in the scan results and the VPN is not connected
                if(scanResults != null) {
                    for(ScanResult scanResult: scanResults) {
                        // Exact, case-sensitive comparison. The first match decides and ends the
                        // loop, so a network absent from the scan results is never marked unsafe.
                        if(wifiName.equals(scanResult.SSID)) {
                            if(AFConnectionService.getInstance().getVPNConnectionState() != AFConnectionService.VPNConnectionState.CONNECTED) {
                                unsafeNetwork = true;
                            }
                            break;
                        }
                    }
                }

                mWifiNameValue.setText(wifiName);
                // formatIpAddress turns the IPv4 int from WifiInfo into dotted-quad text.
                mWifiAddressValue.setText(Formatter.formatIpAddress(wifiConnectionInfo.getIpAddress()));
                // Link speed is an int in Mbps, so 72 prints as 72Mbps with no space. Locale.US
                // keeps the digits ASCII whatever the device locale.
                mWifiLinkSpeedValue.setText(String.format(Locale.US, "%d%s", wifiConnectionInfo.getLinkSpeed(), "Mbps"));
                // This line and the five below all key off the same flag. A third state would mean
                // changing every one of them.
                mViewWifiProtectBtBackground.setBackgroundResource(unsafeNetwork ? R.drawable.btn_gradient_red_background : R.drawable.btn_gradient_green_background_radius);
                mIvWifiProtectStatus.setImageResource(unsafeNetwork ? R.drawable.wifi_protect_unsafe : R.drawable.wifi_protect_safe);
                mTvWifiProtectStatus.setText(unsafeNetwork ? R.string.wifi_protect_unsafe_status : R.string.wifi_protect_safe_status);
                mTvWifiProtectStatus.setTextColor(unsafeNetwork ? ContextCompat.getColor(this, R.color.wifi_protect_unsafe) : ContextCompat.getColor(this, R.color.wifi_protect_safe));
                mTvWifiProtectUserGuide.setText(unsafeNetwork ? R.string.wifi_protect_unsafe_user_guide : R.string.wifi_protect_safe_user_guide);
                mTextBtConnect.setText(unsafeNetwork ? R.string.wifi_protect_unsafe_bt : R.string.wifi_protect_safe_bt);
            }
        }
    }

    @OnClick(R.id.btn_connect)
    public void actionConnect() {
        if (unsafeNetwork) {
            // The extra asks ServerListActivity to connect on arrival. Finishing removes this
            // screen from the back stack, so back does not return to it.
            startActivity(new Intent(this, ServerListActivity.class).putExtra("auto_connect", true));
            finish();
        }
        else {
            // Safe network: open the app wall activity
            try {
                // The class is loaded by name, so it need not be present at compile time. If it is
                // absent at runtime, forName throws, the catch below only logs the exception, and
                // the activity stays open.
                Class<?> mvActivityClass = Class.forName("com.mobvista.msdk.shell.MVActivity");

                Intent intent = new Intent(this, mvActivityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("unit_id", "YOUR_MOBVISTA_UNIT_ID");
                // These colors are passed as resource ids, while the two tab text colors further
                // down are passed as hex strings.
                intent.putExtra("wall_status_color", R.color.appWallPrimaryDark);
                intent.putExtra("wall_navigation_color", R.color.appWallPrimaryDark);
                intent.putExtra("wall_title_background_color", R.color.appWallPrimaryDark);
                intent.putExtra("wall_tab_background_id", android.R.color.white);
                intent.putExtra("wall_button_background_id", R.color.appWallPrimaryDark);
                intent.putExtra("wall_tab_line_background_id", R.color.appWallPrimaryDark);
                intent.putExtra("wall_tab_unselected_text_color", "#424242");
                intent.putExtra("wall_tab_selected_text_color", "#000000");
                startActivity(intent);
                finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateWifiInfo();
    }
}
