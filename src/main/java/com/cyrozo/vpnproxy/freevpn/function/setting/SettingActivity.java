/*
 * Settings screen with six switches whose states come from two stores: the SharedPrefsManager
 * singleton holds five flags, and a separately named SharedPreferences file holds the screen-off
 * flag. onCreate restores every switch, then attaches one listener per switch, each built with
 * this activity, which exposes both stores through getters.
 */
package com.cyrozo.vpnproxy.freevpn.function.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.AutoConnectSwitchListener;
import unnamed.FirewallSwitchListener;
import unnamed.MalwareSwitchListener;
import unnamed.RemindVpnSwitchListener;
import unnamed.ScreenOffSwitchListener;
import unnamed.TcpSwitchListener;
import unnamed.SharedPrefsManager;

public class SettingActivity extends BaseActivity {
	@BindView(R.id.settings_switch_unprotected_wifi_noti)
	SwitchButton switchUnprotectedWifiNoti;

	@BindView(R.id.settings_switch_pause_vpn_if)
	SwitchButton switchPauseProxy;

	@BindView(R.id.settings_switch_use_alternative_protocol)
	SwitchButton switchProtocol;

	@BindView(R.id.settings_switch_use_nat_fire_wall)
	SwitchButton switchNatFirewall;
	@BindView(R.id.settings_switch_auto_connect)
	SwitchButton switchAutoConnectVPN;
	@BindView(R.id.settings_switch_detect_security)
	SwitchButton switchMalwareSecurity;

	@BindView(R.id.tv_actionbar_title)
	TextView mTvActionbar;

	/**
	 * Filled in onCreate; both stores are null until then.
	 */
	private SharedPrefsManager settingsManager;
	private SharedPreferences prefs;
	private final String tag = SettingActivity.class.getName();

	@Override protected int onLayout() {
		return R.layout.activity_setting;
	}


	@OnClick(R.id.iv_back)
	public void actionBack(){
		this.finish();
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(tag, "onCreate: ");
		mTvActionbar.setText(R.string.menu_item_setting);
		settingsManager = SharedPrefsManager.getInstance(this);
		// MODE_MULTI_PROCESS makes Android reread this file when another process may have written
		// it, so the screen-off value is current.
		prefs = getSharedPreferences("com.northghost.mellalin.prefs", MODE_MULTI_PROCESS);

		// Defaults apply when a key is absent: the remind, auto-connect and malware switches start
		// on, while the screen-off, TCP and firewall switches start off.
		switchUnprotectedWifiNoti.setChecked(settingsManager.getBoolean("setting_remind_vpn", true));
		switchPauseProxy.setChecked(prefs.getBoolean("screenoff", false));
		switchProtocol.setChecked(settingsManager.getBoolean("use_tcp", false));
		switchNatFirewall.setChecked(settingsManager.getBoolean("setting_nat_fire_wall", false));
		switchAutoConnectVPN.setChecked(settingsManager.getBoolean("setting_auto_connect", true));
		switchMalwareSecurity.setChecked(settingsManager.getBoolean("setting_malwere_security", true));
		// Listeners are attached only after every setChecked call, so restoring saved states does
		// not reach them.
		switchUnprotectedWifiNoti.setOnCheckedChangeListener(new RemindVpnSwitchListener(this));
		switchPauseProxy.setOnCheckedChangeListener(new ScreenOffSwitchListener(this));
		switchProtocol.setOnCheckedChangeListener(new TcpSwitchListener(this));
		switchAutoConnectVPN.setOnCheckedChangeListener(new AutoConnectSwitchListener(this));
		switchMalwareSecurity.setOnCheckedChangeListener(new MalwareSwitchListener(this));
		switchNatFirewall.setOnCheckedChangeListener(new FirewallSwitchListener(this));
	}

	/**
	 * Public so the switch listeners, which receive this activity, can reach the same stores.
	 */
	public SharedPrefsManager getSettingsManager() {
		return settingsManager;
	}

	public SharedPreferences getPrefs() {
		return prefs;
	}
}
