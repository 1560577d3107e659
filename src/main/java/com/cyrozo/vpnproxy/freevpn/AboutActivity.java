/*
 * Shows the installed version name and routes two taps: back closes the screen, and the policy
 * text opens PrivacyPolicyActivity. BaseActivity sets the layout and binds tvVersion inside
 * super.onCreate, so the version lookup has to run after that call.
 */
package com.cyrozo.vpnproxy.freevpn;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.function.policy.PrivacyPolicyActivity;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * About screen: the app's version and a link to the privacy policy.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int onLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The package manager looks up this app's own package. If that lookup fails, the label
            // keeps its layout text and the failure is only printed.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.about_version_format, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackButtonClicked() {
        finish();
    }

    @OnClick(R.id.tv_policy)
    public void onTvPolicyClicked() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }
}
