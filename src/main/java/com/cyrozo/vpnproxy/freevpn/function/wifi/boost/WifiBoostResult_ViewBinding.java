/*
 * View binder for WifiBoostResult in ButterKnife's form. The constructor finds each required view
 * in source by ID, casts it and writes it into the activity's fields, then attaches click
 * listeners for the four action views; unbind clears those fields and listeners. A missing view or
 * wrong type fails at construction, with the field or method name in the message.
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

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.ConnectCountryClickListener;
import unnamed.SpeedTestClickListener;
import unnamed.WifiBackClickListener;
import unnamed.WifiProtectClickListener;

public class WifiBoostResult_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private WifiBoostResult target;

  /**
   * These four references exist only so unbind can detach their click listeners.
   */
  private View wifiProtectView;

  private View backView;

  private View connectOtherCountryView;

  private View speedTestView;

  @UiThread
  public WifiBoostResult_ViewBinding(WifiBoostResult target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is missing from the inflated layout or the view has another
    // type.
    target.mTitleActionbar = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTitleActionbar'", TextView.class);
    target.mTextValueBoost = Utils.findRequiredViewAsType(source, R.id.tv_value_boost, "field 'mTextValueBoost'", TextView.class);
    target.mTextWifiBoostResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_boost_result_title, "field 'mTextWifiBoostResultTitle'", TextView.class);
    target.mTextWifiBoostResultMessage = Utils.findRequiredViewAsType(source, R.id.tv_wifi_boost_result_message, "field 'mTextWifiBoostResultMessage'", TextView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", ViewGroup.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    target.layoutAdChoice = Utils.findRequiredViewAsType(source, R.id.layout_ad_choice, "field 'layoutAdChoice'", ViewGroup.class);
    target.nativeAdMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media_view, "field 'nativeAdMediaView'", NativeAdMediaView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdBody = Utils.findRequiredViewAsType(source, R.id.tv_ad_body, "field 'tvAdBody'", TextView.class);
    target.tvNativeCta = Utils.findRequiredViewAsType(source, R.id.tv_native_cta, "field 'tvNativeCta'", TextView.class);
    target.ivNativeCta = Utils.findRequiredViewAsType(source, R.id.native_cta, "field 'ivNativeCta'", ImageView.class);
    target.ivWifiProtectorIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_protector_icon, "field 'ivWifiProtectorIcon'", ImageView.class);
    target.tvWifiProtectorDescription = Utils.findRequiredViewAsType(source, R.id.tv_wifi_protector_description, "field 'tvWifiProtectorDescription'", TextView.class);
    // This ID is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.bt_action_wifi_protect, "field 'btActionWifiProtect' and method 'wifiProtect'");
    target.btActionWifiProtect = Utils.castView(view, R.id.bt_action_wifi_protect, "field 'btActionWifiProtect'", TextView.class);
    wifiProtectView = view;
    // Each click listener is built with this binding and the target activity.
    view.setOnClickListener(new WifiProtectClickListener(this, target));

    // Back, connect-other-country and speed-test views only get click listeners, no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    backView = view;
    view.setOnClickListener(new WifiBackClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.bt_action_connect_other_country, "method 'connectOtherCountry'");
    connectOtherCountryView = view;
    view.setOnClickListener(new ConnectCountryClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.bt_action_speed_test, "method 'speedTest'");
    speedTestView = view;
    view.setOnClickListener(new SpeedTestClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiBoostResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeat call fails fast at the check above.
    this.target = null;

    target.mTitleActionbar = null;
    target.mTextValueBoost = null;
    target.mTextWifiBoostResultTitle = null;
    target.mTextWifiBoostResultMessage = null;
    target.layoutAdContainer = null;
    target.layoutAd = null;
    target.layoutAdChoice = null;
    target.nativeAdMediaView = null;
    target.tvAdTitle = null;
    target.tvAdBody = null;
    target.tvNativeCta = null;
    target.ivNativeCta = null;
    target.ivWifiProtectorIcon = null;
    target.tvWifiProtectorDescription = null;
    target.btActionWifiProtect = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    wifiProtectView.setOnClickListener(null);
    wifiProtectView = null;
    backView.setOnClickListener(null);
    backView = null;
    connectOtherCountryView.setOnClickListener(null);
    connectOtherCountryView = null;
    speedTestView.setOnClickListener(null);
    speedTestView = null;
  }
}
