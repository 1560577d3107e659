/*
 * Lists server countries through a CountryListAdapter and asks the client service for servers,
 * passing a callback built with this activity. onCreate builds the views first, reads the
 * auto-connect flag from the intent, works out the current country and then loads. The adapter,
 * the flag, the country and the public no-data and loading views are exposed for the objects
 * handed this activity.
 */
package com.cyrozo.vpnproxy.freevpn.function.serverlist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellalin.pojo.ServerItem;
import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.JsonConverter;
import unnamed.ServerSelectedListener;
import unnamed.ServerListResponseCallback;
import unnamed.CountryListAdapter;

public class ServerListActivity extends BaseActivity {
	/**
	 * Intent extra key; when it is absent the flag stays false.
	 */
	public static final String KEY_AUTO_CONNECT = "auto_connect";


	@BindView(R.id.lv_server_list)
	ListView lvServerList;

	@BindView(R.id.tv_actionbar_title)
	TextView mTvActionbar;

	@BindView(R.id.no_data)
	public View mNoDataView;

	@BindView(R.id.loading_view)
	public View loadingView;
	private CountryListAdapter adapter;
	private boolean autoConnect = false;
	private String country;

	@Override
	protected int onLayout() {
		return R.layout.activity_server_list;
	}

	@OnClick(R.id.iv_back)
	public void onButtonBackClick() {
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
		if (getIntent() != null) {
			autoConnect = getIntent().getBooleanExtra(KEY_AUTO_CONNECT,false);
		}
		final ServerItem serverItem = SecureVPNApplication.getInstance().getAfClientService().getCountry();
		if (serverItem!= null) {
			country=serverItem.getCountry();
		}

		loadServers();
	}

	private void setupViews() {
		setupTitle();
		setupAdapter();
	}

	private void setupAdapter() {
		adapter = new CountryListAdapter(this);
		adapter.setCountrySelectedListener(new ServerSelectedListener(this));
		lvServerList.setAdapter(adapter);
	}

	private void setupTitle() {
		mTvActionbar.setText(getString(R.string.server_list_title));
	}

	private void loadServers() {
		// A saved server wins; with nothing saved, country becomes the localized random-server
		// label. This replaces any value set from the client service in onCreate.
		if (getSavedServer() != null)
			country = getSavedServer().getCountry();
		else
			country = getString(R.string.server_list_random_server);

		// The list comes back through the callback, which is given this activity.
		SecureVPNApplication.getInstance().getAfClientService().getServers(new ServerListResponseCallback(this),ServerListActivity.this);
	}


	private SharedPreferences getPrefs() {
		return getSharedPreferences("NORTHGHOST_SHAREDPREFS_KEY", MODE_PRIVATE);
	}

	// The saved server is stored as JSON
	public ServerItem getSavedServer() {
		// A missing key and an empty string both read as "", so either yields null; for example,
		// on a fresh install this returns null and loadServers falls back to the random-server
		// label.
		String jsonServer = getPrefs().getString("country_key_ng", "");
		if (TextUtils.isEmpty(jsonServer)) return null;
		return new JsonConverter().fromJson(jsonServer,ServerItem.class);
	}

	public CountryListAdapter getAdapter() {
		return adapter;
	}

	public boolean isAutoConnect() {
		return autoConnect;
	}



	public String getCountry() {
		return country;
	}
}
