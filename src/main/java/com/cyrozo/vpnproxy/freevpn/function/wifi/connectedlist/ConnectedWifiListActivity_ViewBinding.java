/*
 * Wires the list activity's views by id when constructed and releases them on unbind. The
 * constructor looks up each required view in source, casts it to the field's type and stores it on
 * the target. It also gives the back view a click listener built with this binding and the target.
 * unbind nulls those fields and detaches the listener. Each instance can unbind only once, because
 * a second call finds target null and throws.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.ConnectedWifiListBackListener;

public class ConnectedWifiListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ConnectedWifiListActivity target;
    /**
     * Kept only so unbind can detach the click listener installed below.
     */
    private View backView;

    @UiThread
    public ConnectedWifiListActivity_ViewBinding(final ConnectedWifiListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the string names the field
        // in that error. A layout change therefore fails at bind time rather than leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'");
        target.mTvActionbarTitle = Utils.castView(view, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = Utils.castView(view, R.id.list_view, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.settings_switch_auto_connect_vpn, "field 'switchAutoConnectVpn'");
        target.switchAutoConnectVpn = Utils.castView(view, R.id.settings_switch_auto_connect_vpn, "field 'switchAutoConnectVpn'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
        backView = view;
        // The listener instance is built with this binding and the target. unbind removes it so
        // the view stops referring to them.
        view.setOnClickListener(new ConnectedWifiListBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectedWifiListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails fast at the check above.
        this.target = null;

        target.mTvActionbarTitle = null;
        target.listView = null;
        target.tvEmpty = null;
        target.switchAutoConnectVpn = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
