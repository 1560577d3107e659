/*
 * Screen whose only behaviour is returning the wifi-booster home result layout from BaseActivity's
 * onLayout hook.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

public class BoostCompleteActivity extends BaseActivity {
    @Override
    protected int onLayout() {
        return R.layout.activity_wifi_booster_home_result;
    }
}
