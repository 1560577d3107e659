/*
 * A static FAQ screen. Its only code supplies the layout to BaseActivity and closes the screen
 * when the back icon is tapped.
 */
package com.cyrozo.vpnproxy.freevpn;

import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * FAQ screen: the questions and answers are laid out from their strings.
 */
public class FAQActivity extends BaseActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_faq;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
