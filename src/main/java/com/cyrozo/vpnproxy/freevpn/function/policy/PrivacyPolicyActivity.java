/*
 * Shows the privacy policy page packed in the app's assets inside a WebView, under an action bar
 * titled from resources; the back icon just finishes the activity.
 */
package com.cyrozo.vpnproxy.freevpn.function.policy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.PrivacyPolicyWebViewClient;

public class PrivacyPolicyActivity extends BaseActivity {
	@BindView(R.id.webView)
	WebView mWebView;
	@BindView(R.id.tv_actionbar_title)
	TextView mTvActionbarTitle;

	@Override
	protected int onLayout() {
		return R.layout.activity_private_policy;
	}


	@OnClick(R.id.iv_back)
	public void actionBack() {
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTvActionbarTitle.setText(R.string.menu_item_policy);
		// Set before loadUrl so the client is already in place for the very first page load.
		mWebView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
		mWebView.loadUrl("file:///android_asset/policy.html");
	}
}
