/*
 * Attaches click listeners for the cancel and disconnect buttons of a DisconnectVPNDialog and
 * keeps both views so unbind can detach them. No dialog fields are assigned, so unbind only clears
 * target and the listeners.
 */
package com.cyrozo.vpnproxy.freevpn.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.DisconnectCloseListener;
import unnamed.DisconnectVpnListener;

public class DisconnectVPNDialog_ViewBinding implements Unbinder {
  private DisconnectVPNDialog target;

  private View cancelView;

  private View disconnectVpnView;

  @UiThread
  public DisconnectVPNDialog_ViewBinding(final DisconnectVPNDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'doClose'");
    cancelView = view;
    view.setOnClickListener(new DisconnectCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_disconnect_vpn, "method 'doCloseVPN'");
    disconnectVpnView = view;
    view.setOnClickListener(new DisconnectVpnListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    disconnectVpnView.setOnClickListener(null);
    disconnectVpnView = null;
  }
}
