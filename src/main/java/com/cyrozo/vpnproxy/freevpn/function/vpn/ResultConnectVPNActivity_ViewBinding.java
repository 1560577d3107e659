/*
 * Wires the views of a ResultConnectVPNActivity layout to that activity's fields and attaches
 * click listeners to five views, then undoes both in unbind. The constructor looks up each view by
 * id under the given root and casts it where a type is needed. It writes each result straight into
 * the activity. The five clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners. The constructor must run before the activity reads these fields, and
 * unbind can succeed only once per instance.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn;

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

import unnamed.WifiBoosterClickListener;
import unnamed.ResultBackClickListener;
import unnamed.OtherCountryClickListener;
import unnamed.CheckIpClickListener;
import unnamed.RateClickListener;

public class ResultConnectVPNActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind treats null as the mark that the bindings were
   * already cleared.
   */
  private ResultConnectVPNActivity activity;

  /**
   * These five references exist only so that unbind can remove the click listeners.
   */
  private View wifiBoostButton;

  private View backButton;

  private View connectOtherCountryButton;

  private View checkIpButton;

  private View rateButton;

  @UiThread
  public ResultConnectVPNActivity_ViewBinding(ResultConnectVPNActivity activity, View view) {
    this.activity = activity;

    activity.mTitleActionbar = Utils.findRequiredViewAsType(view, R.id.tv_actionbar_title, "field 'mTitleActionbar'", TextView.class);
    activity.mViewRateApp = Utils.findRequiredView(view, R.id.view_rate_app, "field 'mViewRateApp'");
    activity.mIvFlag = Utils.findRequiredViewAsType(view, R.id.iv_flag_connected, "field 'mIvFlag'", ImageView.class);
    activity.mTvCountryConnected = Utils.findRequiredViewAsType(view, R.id.tv_country_connected, "field 'mTvCountryConnected'", TextView.class);
    activity.mTvTimeValue = Utils.findRequiredViewAsType(view, R.id.tv_time_value, "field 'mTvTimeValue'", TextView.class);
    activity.mTvUpDownload = Utils.findRequiredViewAsType(view, R.id.tv_updownload_value, "field 'mTvUpDownload'", TextView.class);
    activity.layoutAdContainer = Utils.findRequiredViewAsType(view, R.id.layout_ad_container, "field 'layoutAdContainer'", ViewGroup.class);
    activity.layoutAd = Utils.findRequiredViewAsType(view, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    activity.nativeAdMediaView = Utils.findRequiredViewAsType(view, R.id.native_ad_media_view, "field 'nativeAdMediaView'", NativeAdMediaView.class);
    activity.tvAdTitle = Utils.findRequiredViewAsType(view, R.id.tv_ad_title, "field 'tvAdTitle'", VpnTextView.class);
    activity.tvAdBody = Utils.findRequiredViewAsType(view, R.id.tv_ad_body, "field 'tvAdBody'", VpnTextView.class);
    activity.tvNativeCta = Utils.findRequiredViewAsType(view, R.id.tv_native_cta, "field 'tvNativeCta'", TextView.class);
    activity.ivNativeCta = Utils.findRequiredViewAsType(view, R.id.native_cta, "field 'ivNativeCta'", ImageView.class);
    // This view is both a field and a click target. It is looked up once untyped. castView then
    // checks it as a TextView for the activity's field, and the untyped reference is kept for
    // listener removal.
    View button = Utils.findRequiredView(view, R.id.bt_action_wifi_booster, "field 'btActionWifiBooster' and method 'wifiBooster'");
    activity.btActionWifiBooster = Utils.castView(button, R.id.bt_action_wifi_booster, "field 'btActionWifiBooster'", TextView.class);
    wifiBoostButton = button;
    // Each listener is handed this binding and the activity; what a click does is defined in the
    // listener's own class.
    button.setOnClickListener(new WifiBoosterClickListener(this, activity));
    activity.tvBoostWifiDescription = Utils.findRequiredViewAsType(view, R.id.tv_boost_wifi_description, "field 'tvBoostWifiDescription'", TextView.class);
    activity.ivBoostWifiIcon = Utils.findRequiredViewAsType(view, R.id.iv_boost_wifi_icon, "field 'ivBoostWifiIcon'", ImageView.class);
    activity.layoutAdChoice = Utils.findRequiredViewAsType(view, R.id.layout_ad_choice, "field 'layoutAdChoice'", ViewGroup.class);

    // The remaining four views are click targets only. The activity gets no field for them, so
    // only this binding holds them.
    button = Utils.findRequiredView(view, R.id.iv_back, "method 'actionBack'");
    backButton = button;
    button.setOnClickListener(new ResultBackClickListener(this, activity));

    button = Utils.findRequiredView(view, R.id.bt_action_connect_other_country, "method 'connectOtherCountry'");
    connectOtherCountryButton = button;
    button.setOnClickListener(new OtherCountryClickListener(this, activity));

    button = Utils.findRequiredView(view, R.id.bt_action_check_ip, "method 'checkIp'");
    checkIpButton = button;
    button.setOnClickListener(new CheckIpClickListener(this, activity));

    button = Utils.findRequiredView(view, R.id.bt_action_rate, "method 'actionRate'");
    rateButton = button;
    button.setOnClickListener(new RateClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultConnectVPNActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets so that any later call fails at the check above. The
    // rest of the method works through the local copy.
    this.activity = null;

    activity.mTitleActionbar = null;
    activity.mViewRateApp = null;
    activity.mIvFlag = null;
    activity.mTvCountryConnected = null;
    activity.mTvTimeValue = null;
    activity.mTvUpDownload = null;
    activity.layoutAdContainer = null;
    activity.layoutAd = null;
    activity.nativeAdMediaView = null;
    activity.tvAdTitle = null;
    activity.tvAdBody = null;
    activity.tvNativeCta = null;
    activity.ivNativeCta = null;
    activity.btActionWifiBooster = null;
    activity.tvBoostWifiDescription = null;
    activity.ivBoostWifiIcon = null;
    activity.layoutAdChoice = null;

    // The button fields are non-null here, because the constructor either assigned all five or
    // threw before returning.
    wifiBoostButton.setOnClickListener(null);
    wifiBoostButton = null;

    backButton.setOnClickListener(null);
    backButton = null;

    connectOtherCountryButton.setOnClickListener(null);
    connectOtherCountryButton = null;

    checkIpButton.setOnClickListener(null);
    checkIpButton = null;

    rateButton.setOnClickListener(null);
    rateButton = null;
  }
}
