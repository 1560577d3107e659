/*
 * Binds the settings screen's title and six switches into the activity and routes the back icon to
 * a listener holding both the binding and the activity. unbind reverses every step and throws if
 * called a second time, since target is cleared first.
 */
package com.cyrozo.vpnproxy.freevpn.function.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.SettingBackListener;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given class, SwitchButton for the switches, or it fails
    // with a message naming the field in quotes.
    target.mTvActionbar = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbar'", TextView.class);
    target.switchUnprotectedWifiNoti = Utils.findRequiredViewAsType(source, R.id.settings_switch_unprotected_wifi_noti, "field 'switchUnprotectedWifiNoti'", SwitchButton.class);
    target.switchPauseProxy = Utils.findRequiredViewAsType(source, R.id.settings_switch_pause_vpn_if, "field 'switchPauseProxy'", SwitchButton.class);
    target.switchProtocol = Utils.findRequiredViewAsType(source, R.id.settings_switch_use_alternative_protocol, "field 'switchProtocol'", SwitchButton.class);
    target.switchNatFirewall = Utils.findRequiredViewAsType(source, R.id.settings_switch_use_nat_fire_wall, "field 'switchNatFirewall'", SwitchButton.class);
    target.switchAutoConnectVPN = Utils.findRequiredViewAsType(source, R.id.settings_switch_auto_connect, "field 'switchAutoConnectVPN'", SwitchButton.class);
    target.switchMalwareSecurity = Utils.findRequiredViewAsType(source, R.id.settings_switch_detect_security, "field 'switchMalwareSecurity'", SwitchButton.class);
    // Only the back icon gets a click handler here; the switches' listeners are attached by the
    // activity itself in onCreate.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    backView = view;
    view.setOnClickListener(new SettingBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbar = null;
    target.switchUnprotectedWifiNoti = null;
    target.switchPauseProxy = null;
    target.switchProtocol = null;
    target.switchNatFirewall = null;
    target.switchAutoConnectVPN = null;
    target.switchMalwareSecurity = null;

    // Detaching the listener stops the view from holding the object built with this binding and
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
