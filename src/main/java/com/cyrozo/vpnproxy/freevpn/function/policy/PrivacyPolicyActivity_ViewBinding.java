/*
 * Binds the policy screen's views into the activity's fields and wires the back icon, then undoes
 * all of it in unbind; the constructor runs on the UI thread against the inflated layout, and
 * unbind may run only once.
 */
package com.cyrozo.vpnproxy.freevpn.function.policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.PrivacyPolicyBackListener;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type; the quoted
    // text only names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    backView = view;
    view.setOnClickListener(new PrivacyPolicyBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Clearing target before the rest makes a second call fail here instead of nulling the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvActionbarTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
