/*
 * Binds the protector activity's views by id when constructed and clears them on unbind. The
 * constructor looks up each required view in source, casts it to its field type and stores it on
 * the target. The connect button's view is also kept and given a WifiProtectorConnectListener
 * built with this binding and the target. unbind nulls every field and detaches that listener. It
 * may run only once per instance, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.protect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.WifiProtectorConnectListener;

public class WifiProtectorActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private WifiProtectorActivity target;
    /**
     * The same view as target.mTextBtConnect. It is held here so unbind can still remove its click
     * listener after the target's field has been nulled.
     */
    private View connectButtonView;

    @UiThread
    public WifiProtectorActivity_ViewBinding(final WifiProtectorActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source, and each cast throws if the view is
        // not of the expected class. A layout change therefore surfaces at bind time instead of
        // later as a null or wrongly typed field.
        view = Utils.findRequiredView(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'");
        target.mTvActionbarTitle = Utils.castView(view, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_wifi_protect_status, "field 'mIvWifiProtectStatus'");
        target.mIvWifiProtectStatus = Utils.castView(view, R.id.iv_wifi_protect_status, "field 'mIvWifiProtectStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_wifi_protect_status, "field 'mTvWifiProtectStatus'");
        target.mTvWifiProtectStatus = Utils.castView(view, R.id.tv_wifi_protect_status, "field 'mTvWifiProtectStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wifi_protect_user_guide, "field 'mTvWifiProtectUserGuide'");
        target.mTvWifiProtectUserGuide = Utils.castView(view, R.id.tv_wifi_protect_user_guide, "field 'mTvWifiProtectUserGuide'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_wifi_protect_btn_background, "field 'mViewWifiProtectBtBackground'");
        target.mViewWifiProtectBtBackground = Utils.castView(view, R.id.view_wifi_protect_btn_background, "field 'mViewWifiProtectBtBackground'", FrameLayout.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.btn_connect, "field 'mTextBtConnect' and method 'actionConnect'");
        target.mTextBtConnect = Utils.castView(view, R.id.btn_connect, "field 'mTextBtConnect'", TextView.class);
        // Stored before the listener is attached, because unbind relies on this reference to
        // detach it.
        connectButtonView = view;
        view.setOnClickListener(new WifiProtectorConnectListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_wifi_link_speed_value, "field 'mWifiLinkSpeedValue'");
        target.mWifiLinkSpeedValue = Utils.castView(view, R.id.tv_wifi_link_speed_value, "field 'mWifiLinkSpeedValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wifi_ip_address_value, "field 'mWifiAddressValue'");
        target.mWifiAddressValue = Utils.castView(view, R.id.tv_wifi_ip_address_value, "field 'mWifiAddressValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wifi_name_value, "field 'mWifiNameValue'");
        target.mWifiNameValue = Utils.castView(view, R.id.tv_wifi_name_value, "field 'mWifiNameValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiProtectorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above rejects any second call.
        this.target = null;

        target.mTvActionbarTitle = null;
        target.mIvBack = null;
        target.mIvWifiProtectStatus = null;
        target.mTvWifiProtectStatus = null;
        target.mTvWifiProtectUserGuide = null;
        target.mViewWifiProtectBtBackground = null;
        target.mTextBtConnect = null;
        target.mWifiLinkSpeedValue = null;
        target.mWifiAddressValue = null;
        target.mWifiNameValue = null;

        // Removing the listener drops the view's reference to it, and through it to this binding
        // and the target.
        connectButtonView.setOnClickListener(null);
        connectButtonView = null;
    }
}
