/*
 * Connects an AboutActivity to its inflated views. It fills tvVersion and puts click listeners on
 * the back icon and the policy text, keeping those two views so unbind can detach them. Every
 * lookup is required, so the layout must already be set.
 */
package com.cyrozo.vpnproxy.freevpn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.AboutBackClickListener;
import unnamed.AboutPolicyClickListener;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  private View policyView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and its
    // message names the field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackButtonClicked'");
    backView = view;
    view.setOnClickListener(new AboutBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onTvPolicyClicked'");
    policyView = view;
    view.setOnClickListener(new AboutPolicyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The activity is read into a local before the field is nulled, so the rest of unbind can
    // still clear the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    backView.setOnClickListener(null);
    backView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
