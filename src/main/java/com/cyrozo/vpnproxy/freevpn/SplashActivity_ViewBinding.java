/*
 * Binds SplashActivity's views with Butter Knife. The constructor finds each view by id in source
 * and casts it to the field's type, failing with the quoted description if a view is missing or of
 * the wrong type. It also attaches click listeners for the start button, the policy text and skip.
 * unbind reverses this once: it nulls every field, removes the three listeners, and throws if
 * called again.
 */
package com.cyrozo.vpnproxy.freevpn;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrozo.vpnproxy.freevpn.view.VpnTextView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.PolicyMessageClickListener;
import unnamed.SkipAdClickListener;
import unnamed.SplashStartNowClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private SplashActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewBtnStartNow;

  private View viewTvPolicyMessage;

  private View viewActionSkip;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivTextLogo = Utils.findRequiredViewAsType(source, R.id.iv_text_logo, "field 'ivTextLogo'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // One lookup serves both the field and its click handler: the view is cast for the field,
    // remembered, and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_start_now, "field 'btnStartNow' and method 'onButtonStartNowClicked'");
    target.btnStartNow = Utils.castView(view, R.id.btn_start_now, "field 'btnStartNow'", VpnTextView.class);
    viewBtnStartNow = view;
    view.setOnClickListener(new SplashStartNowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_policy_message, "field 'tvPolicyMessage' and method 'onTvPolicyMessageClicked'");
    target.tvPolicyMessage = Utils.castView(view, R.id.tv_policy_message, "field 'tvPolicyMessage'", VpnTextView.class);
    viewTvPolicyMessage = view;
    view.setOnClickListener(new PolicyMessageClickListener(this, target));
    target.layoutBtnStartNow = Utils.findRequiredViewAsType(source, R.id.layout_btn_start_now, "field 'layoutBtnStartNow'", ViewGroup.class);
    target.nativeAdMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media_view, "field 'nativeAdMediaView'", NativeAdMediaView.class);
    target.nativeAdChoiceView = Utils.findRequiredViewAsType(source, R.id.native_ad_choice_view, "field 'nativeAdChoiceView'", ViewGroup.class);
    target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
    target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
    target.nativeAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'nativeAdBody'", TextView.class);
    target.nativeCta = Utils.findRequiredViewAsType(source, R.id.native_cta, "field 'nativeCta'", ImageView.class);
    target.tvNativeCta = Utils.findRequiredViewAsType(source, R.id.tv_native_cta, "field 'tvNativeCta'", TextView.class);
    target.layoutCta = Utils.findRequiredViewAsType(source, R.id.layout_cta, "field 'layoutCta'", ViewGroup.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", ViewGroup.class);
    target.layoutSplashAd = Utils.findRequiredViewAsType(source, R.id.layout_splash_ad, "field 'layoutSplashAd'", ViewGroup.class);
    target.layoutSplash = Utils.findRequiredViewAsType(source, R.id.layout_splash, "field 'layoutSplash'", ViewGroup.class);
    // Skip has a handler but no field, so it is found without a cast and only kept for unbind.
    view = Utils.findRequiredView(source, R.id.action_skip, "method 'onSkipAd'");
    viewActionSkip = view;
    view.setOnClickListener(new SkipAdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTextLogo = null;
    target.ivLogo = null;
    target.btnStartNow = null;
    target.tvPolicyMessage = null;
    target.layoutBtnStartNow = null;
    target.nativeAdMediaView = null;
    target.nativeAdChoiceView = null;
    target.nativeAdIcon = null;
    target.nativeAdTitle = null;
    target.nativeAdBody = null;
    target.nativeCta = null;
    target.tvNativeCta = null;
    target.layoutCta = null;
    target.layoutAd = null;
    target.layoutAdContainer = null;
    target.layoutSplashAd = null;
    target.layoutSplash = null;

    // Removing the listeners drops the views' references to listener objects that were built with
    // the activity.
    viewBtnStartNow.setOnClickListener(null);
    viewBtnStartNow = null;
    viewTvPolicyMessage.setOnClickListener(null);
    viewTvPolicyMessage = null;
    viewActionSkip.setOnClickListener(null);
    viewActionSkip = null;
  }
}
