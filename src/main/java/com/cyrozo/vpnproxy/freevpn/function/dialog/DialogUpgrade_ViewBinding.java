/*
 * Binds DialogUpgrade to its layout. It assigns the message view to the dialog's field and
 * attaches listeners to the upgrade-now and later buttons, keeping both buttons so unbind can
 * detach them. The buttons have no fields in the dialog, so only their listeners are tracked.
 */
package com.cyrozo.vpnproxy.freevpn.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrozo.vpnproxy.freevpn.view.VpnTextView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.UpgradeLaterListener;
import unnamed.UpgradeNowListener;

public class DialogUpgrade_ViewBinding implements Unbinder {
  private DialogUpgrade target;

  private View upgradeNowView;

  private View laterView;

  @UiThread
  public DialogUpgrade_ViewBinding(final DialogUpgrade target, View source) {
    this.target = target;

    View view;
    target.tvUpgradeMessage = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_message, "field 'tvUpgradeMessage'", VpnTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade_now, "method 'onButtonUpgradeClicked'");
    upgradeNowView = view;
    view.setOnClickListener(new UpgradeNowListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'onButtonLaterClicked'");
    laterView = view;
    view.setOnClickListener(new UpgradeLaterListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUpgrade target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpgradeMessage = null;

    // Listeners are detached before the view references are dropped, since afterwards there is no
    // handle left to detach them.
    upgradeNowView.setOnClickListener(null);
    upgradeNowView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}
