/*
 * Shows an alert naming the current network, and offers three ways to leave it. The name is either
 * the Wi‑Fi SSID passed in the launching intent or a localized mobile-data label. Each exit except
 * close can first record the network in the saved known-network map through addToKnownList, but
 * only when the remember box is ticked. secure records it as secure and hands off to MainActivity
 * with auto-connect. ignore records it as not secure and then closes. close, which back also
 * reaches, may open the Wi‑Fi booster before finishing.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.LinkedHashMap;

import unnamed.AppUtils;

public class UnprotectedWifiAlertActivity extends BaseActivity {

    @BindView(R.id.tv_ssid)
    TextView tvSsid;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    /**
     * Key under which the network is remembered; on mobile data a fixed key is used, so every
     * mobile connection shares one entry.
     */
    private String ssid;

    private void addToKnownList(boolean isSecure) {
        if (cbRemember.isChecked()) {
            LinkedHashMap<String, ConnectedWifi> connectedWifiLinkedHashMap = AppUtils.getConnectedWifiList();
            // put replaces any earlier entry for the same key, so answering again for a network
            // overwrites its stored security flag.
            connectedWifiLinkedHashMap.put(ssid, new ConnectedWifi(ssid, isSecure));
            AppUtils.saveConnectedWifiList(connectedWifiLinkedHashMap);
        }
    }

    @OnClick(R.id.btn_close)
    void close() {
        // The booster screen is opened, in a new task, only while Wi‑Fi is connected; otherwise
        // the alert just finishes.
        if (AppUtils.isWifiConnected(this))
            startActivity(new Intent(this, WifiBoosterHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @OnClick(R.id.btn_ignore)
    void ignore() {
        addToKnownList(false);
        close();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through close so it behaves like the close button instead of only
        // finishing.
        close();
    }

    /**
     * The binding calls this right after close on the same btn_close click.
     */
    @OnClick(R.id.btn_close)
    public void onCloseButtonClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tvSsid must already be bound when super.onCreate returns, since it is used below without
        // a null check.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String name;
        if (AppUtils.isMobileConnected(this)) {
            ssid =  "mobile_data_vpn";
            name = getString(R.string.mobile_data_default_name);
        } else {
            ssid = intent.getStringExtra("ssid");
            name = ssid;
        }
        tvSsid.setText(name);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_unprotected_wifi_alert;
    }

    @OnClick(R.id.btn_secure)
    void secure() {
        addToKnownList(true);
        // SINGLE_TOP with CLEAR_TOP removes activities above an existing MainActivity and delivers
        // this intent to it rather than creating a second instance.
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("auto_connect", true)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
