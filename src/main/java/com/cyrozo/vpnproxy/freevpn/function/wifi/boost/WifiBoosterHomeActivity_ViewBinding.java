/*
 * Binds the WifiBoosterHomeActivity layout. The constructor looks up twelve required views,
 * assigns them to the activity's fields, and attaches a click listener to the close button. unbind
 * nulls the same twelve fields and detaches that listener. The constructor runs on the UI thread
 * with the inflated layout as source, and unbind works once and throws on any later call.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrozo.vpnproxy.freevpn.view.ScanningAnimationView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.CloseClickListener;

public class WifiBoosterHomeActivity_ViewBinding implements Unbinder {
  private WifiBoosterHomeActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the activity's btnClose field is
   * nulled.
   */
  private View viewBtnClose;

  @UiThread
  public WifiBoosterHomeActivity_ViewBinding(final WifiBoosterHomeActivity target, View source) {
    this.target = target;

    View view;
    target.circlesView = Utils.findRequiredViewAsType(source, R.id.circles_view_id, "field 'circlesView'", ScanningAnimationView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", ViewGroup.class);
    target.tvValueBoost = Utils.findRequiredViewAsType(source, R.id.tv_value_boost, "field 'tvValueBoost'", TextView.class);
    // The close button is both a field and a click target, so one lookup fills both. The
    // description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'btnCloseClicked'");
    target.btnClose = view;
    viewBtnClose = view;
    // The listener gets this binding and the target; it is the only click listener this binding
    // sets.
    view.setOnClickListener(new CloseClickListener(this, target));
    target.nativeAdMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media_view, "field 'nativeAdMediaView'", NativeAdMediaView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdBody = Utils.findRequiredViewAsType(source, R.id.tv_ad_body, "field 'tvAdBody'", TextView.class);
    target.tvNativeCta = Utils.findRequiredViewAsType(source, R.id.tv_native_cta, "field 'tvNativeCta'", TextView.class);
    target.ivNativeCta = Utils.findRequiredViewAsType(source, R.id.native_cta, "field 'ivNativeCta'", ImageView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", ViewGroup.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    target.layoutAdChoice = Utils.findRequiredViewAsType(source, R.id.layout_ad_choice, "field 'layoutAdChoice'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiBoosterHomeActivity target = this.target;
    // A null target means unbind already ran, so the repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlesView = null;
    target.dialogLayout = null;
    target.tvValueBoost = null;
    target.btnClose = null;
    target.nativeAdMediaView = null;
    target.tvAdTitle = null;
    target.tvAdBody = null;
    target.tvNativeCta = null;
    target.ivNativeCta = null;
    target.layoutAdContainer = null;
    target.layoutAd = null;
    target.layoutAdChoice = null;

    // The listener is cleared through the saved reference, since target.btnClose was nulled above.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
