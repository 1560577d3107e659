/*
 * Shows the Wi-Fi networks from AppUtils.getConnectedWifiList() in a list, with a switch that
 * reads and writes the auto-connect setting in shared preferences. onCreate registers with the
 * default EventBus, fills the adapter from the map's values and sets an empty view. Each
 * ConnectedWifiEvent later clears and refills the same adapter from the same source. onDestroy
 * unregisters, so events stop reaching the activity once it is torn down.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifiEvent;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.AppUtils;
import unnamed.ConnectedWifiAutoConnectSwitchListener;
import unnamed.ConnectedWifiAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConnectedWifiListActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.settings_switch_auto_connect_vpn)
    SwitchButton switchAutoConnectVpn;
    /**
     * One adapter serves the whole lifetime of the activity. Events refill it rather than replace
     * it.
     */
    private ConnectedWifiAdapter adapter;

    @Override
    protected int onLayout() {
        return R.layout.activity_connected_wifi_list;
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        finish();
    }

    @Subscribe
    public void onConnectedWifiEvent(ConnectedWifiEvent event) {
        // The adapter is cleared and refilled from the map's current values, then set on the
        // ListView again so the list is rebuilt from the refreshed contents.
        adapter.clear();
        adapter.setData(AppUtils.getConnectedWifiList().values());
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy. The bus keeps registered subscribers, so
        // without that call a finished activity would still be held and still receive events.
        EventBus.getDefault().register(this);

        mTvActionbarTitle.setText(R.string.connected_wifi_network_title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        SharedPreferences sharedPreferences = getSharedPreferences("unlimitedfreevpn_sharedprefs", MODE_PRIVATE);
        // Defaults to on when the key has never been written to this preferences file.
        switchAutoConnectVpn.setChecked(sharedPreferences.getBoolean("setting_auto_connect", true));
        switchAutoConnectVpn.setOnCheckedChangeListener(new ConnectedWifiAutoConnectSwitchListener(this, sharedPreferences));

        adapter = new ConnectedWifiAdapter(this);
        adapter.setData(AppUtils.getConnectedWifiList().values());

        listView.setAdapter(adapter);
        // When the map is empty, the ListView hides itself and shows tvEmpty in its place.
        listView.setEmptyView(tvEmpty);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
