/*
 * Wires the FAQ back icon to FAQActivity.back through FaqBackClickListener and undoes this once in
 * unbind. No field of the activity is set, so the binding only holds the clicked view.
 */
package com.cyrozo.vpnproxy.freevpn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.FaqBackClickListener;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  private View backView;

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new FaqBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
