/*
 * Connects CheckIpActivity's fields to views in the inflated layout by id, and attaches listener
 * objects to the back and retry buttons. The constructor must run after the layout under source
 * exists, because each required lookup fails if its view is missing or has the wrong type. unbind
 * reverses everything: it nulls the activity's fields and detaches both listeners. It may be
 * called only once per binding.
 */
package com.cyrozo.vpnproxy.freevpn.function.checkip;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.CheckIpBackClickListener;
import unnamed.CheckIpRetryClickListener;

public class CheckIpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a second call.
   */
  private CheckIpActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  private View retryView;

  @UiThread
  public CheckIpActivity_ViewBinding(final CheckIpActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field for the error that is raised if the id is absent or of
    // another type.
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mCheckIpView = Utils.findRequiredView(source, R.id.view_checkip, "field 'mCheckIpView'");
    target.mTvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'mTvIpAddress'", TextView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_ip_country, "field 'mTvCountry'", TextView.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag_image, "field 'mIvFlag'", ImageView.class);
    target.mViewErrorLayout = Utils.findRequiredView(source, R.id.view_error_layout, "field 'mViewErrorLayout'");
    target.ivAdIcon = Utils.findRequiredViewAsType(source, R.id.iv_ad_icon, "field 'ivAdIcon'", ImageView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdBody = Utils.findRequiredViewAsType(source, R.id.tv_ad_body, "field 'tvAdBody'", TextView.class);
    target.nativeAdMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media_view, "field 'nativeAdMediaView'", NativeAdMediaView.class);
    target.tvNativeCta = Utils.findRequiredViewAsType(source, R.id.tv_native_cta, "field 'tvNativeCta'", TextView.class);
    target.ivNativeCta = Utils.findRequiredViewAsType(source, R.id.native_cta, "field 'ivNativeCta'", ImageView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", ViewGroup.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    target.layoutAdChoice = Utils.findRequiredViewAsType(source, R.id.layout_ad_choice, "field 'layoutAdChoice'", ViewGroup.class);
    // The description names the handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    backView = view;
    // The listener is created with both the binding and the activity, so clicks are tied to this
    // particular binding.
    view.setOnClickListener(new CheckIpBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'retryCheck'");
    retryView = view;
    view.setOnClickListener(new CheckIpRetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckIpActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here rather than nulling an
    // activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mProgressBar = null;
    target.mCheckIpView = null;
    target.mTvIpAddress = null;
    target.mTvCountry = null;
    target.mIvFlag = null;
    target.mViewErrorLayout = null;
    target.ivAdIcon = null;
    target.tvAdTitle = null;
    target.tvAdBody = null;
    target.nativeAdMediaView = null;
    target.tvNativeCta = null;
    target.ivNativeCta = null;
    target.layoutAdContainer = null;
    target.layoutAd = null;
    target.layoutAdChoice = null;

    // The listeners were built with the activity, so removing them stops taps on views that
    // outlive the binding from calling into an unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
