/*
 * Binds the views of a WifiBoosterActivity layout to its fields and attaches click listeners to
 * the boost button and the back icon; unbind undoes both. The constructor runs on the UI thread
 * with the inflated layout as source. unbind works only once, because clearing the target marks
 * the binding as spent.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.WifiBoosterBackClickListener;
import unnamed.BoostClickListener;

public class WifiBoosterActivity_ViewBinding implements Unbinder {
  private WifiBoosterActivity target;

  /**
   * Kept only so unbind can detach the boost button's listener; no activity field holds this view.
   */
  private View viewBoostWifi;

  private View viewActionBack;

  @UiThread
  public WifiBoosterActivity_ViewBinding(final WifiBoosterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    target.mTvBoostMessage = Utils.findRequiredViewAsType(source, R.id.tv_boost_message, "field 'mTvBoostMessage'", TextView.class);
    target.mIvBackgroundRocketWifiBoost = Utils.findRequiredViewAsType(source, R.id.iv_background_rocket_wifi_boost, "field 'mIvBackgroundRocketWifiBoost'", ImageView.class);
    // Each required lookup throws, naming the field or method text, when source lacks the id, so a
    // layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.bt_boost, "method 'boostWifi'");
    viewBoostWifi = view;
    view.setOnClickListener(new BoostClickListener(this, target));
    target.mIvBackgroundAnim = Utils.findRequiredViewAsType(source, R.id.iv_background_anim, "field 'mIvBackgroundAnim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    viewActionBack = view;
    view.setOnClickListener(new WifiBoosterBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiBoosterActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mTvBoostMessage = null;
    target.mIvBackgroundRocketWifiBoost = null;
    target.mIvBackgroundAnim = null;

    // Listeners are detached before the references are dropped so the views stop holding listener
    // objects built with this binding and the target.
    viewBoostWifi.setOnClickListener(null);
    viewBoostWifi = null;
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
