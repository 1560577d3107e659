/*
 * Result screen shown after a wifi boost. onCreate registers with EventBus, sets the title, shows
 * a boost percentage or a no-wifi error, picks the promo section by connection type, then requests
 * a native ad whose WifiBoostAdListener is given this activity. The static bind helpers forward to
 * private binders that fill one shared ad card with Facebook, AdMob or Mobvista content.
 * ConnectivityChangeEvent posts re-pick the promo; each action button opens another screen and
 * finishes this one.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AppUtils;
import unnamed.ConnectivityChangeEvent;
import unnamed.GlideImageLoader;
import unnamed.WifiBoostAdListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WifiBoostResult extends BaseActivity {
    @BindView(R.id.tv_actionbar_title)
    TextView mTitleActionbar;
    @BindView(R.id.tv_value_boost)
    TextView mTextValueBoost;
    @BindView(R.id.tv_wifi_boost_result_title)
    TextView mTextWifiBoostResultTitle;
    @BindView(R.id.tv_wifi_boost_result_message)
    TextView mTextWifiBoostResultMessage;
    /**
     * Holder whose children the AdMob path replaces with a wrapper ad view.
     */
    @BindView(R.id.layout_ad_container)
    public ViewGroup layoutAdContainer;
    /**
     * The shared ad card; Facebook and Mobvista register it for clicks, AdMob moves it inside its
     * wrapper view.
     */
    @BindView(R.id.layout_ad)
    ViewGroup layoutAd;
    /**
     * Receives the Facebook AdChoices view.
     */
    @BindView(R.id.layout_ad_choice)
    public ViewGroup layoutAdChoice;
    @BindView(R.id.native_ad_media_view)
    NativeAdMediaView nativeAdMediaView;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.tv_ad_body)
    TextView tvAdBody;
    @BindView(R.id.tv_native_cta)
    TextView tvNativeCta;
    /**
     * Clickable call-to-action image; tvNativeCta only carries the text.
     */
    @BindView(R.id.native_cta)
    ImageView ivNativeCta;
    @BindView(R.id.iv_wifi_protector_icon)
    ImageView ivWifiProtectorIcon;
    @BindView(R.id.tv_wifi_protector_description)
    TextView tvWifiProtectorDescription;
    @BindView(R.id.bt_action_wifi_protect)
    TextView btActionWifiProtect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound fields are used right after this call, so the view binding must already be in
        // place here.
        super.onCreate(savedInstanceState);

        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTitleActionbar.setText(R.string.result_page_title);

        if (AppUtils.isWifiConnected(this)) {
            // Locale.US keeps ASCII digits whatever the device locale; a value of 7 is shown as
            // "7%".
            mTextValueBoost.setText(String.format(Locale.US, "%d%%", AppUtils.randomInt(1, 15)));
        } else {
            // Without wifi the value text is left as in the layout and only the title and message
            // switch to the error strings.
            mTextWifiBoostResultTitle.setText(R.string.wifi_boost_result_error);
            mTextWifiBoostResultMessage.setText(R.string.message_no_wifi);
        }

        updateProtectorSection();
        loadAd();
    }

    /**
     * Facebook and AdMob liveness and IDs are read under the placement keys
     * "nt_result_boost_wifi_live" and "nt_result_boost_wifi"; Mobvista is turned off here with
     * setMvLive(false).
     */
    private void loadAd() {
        final AdConfig adConfig = AdConfig.getInstance(this);
        new AdRequestBuilder(this)
                .setFanLive(adConfig.getFanBoolean("nt_result_boost_wifi_live"))
                .setGadLive(adConfig.getGadBoolean("nt_result_boost_wifi_live"))
                .setMvLive(false)
                .setFanId(adConfig.getFanStringOrEmpty("nt_result_boost_wifi"))
                .setGadId(adConfig.getGadStringOrEmpty("nt_result_boost_wifi"))
                .setNativeId(adConfig.getNativeId())
                .setAdnPriority(adConfig.getAdnPriority())
                .setAdRequest(AdRequestFactory.buildAdRequest())
                .setListener(new WifiBoostAdListener(this, this, "result_boost_wifi"))
                .build().load();
    }

    /**
     * Only the media view, title, body and CTA image are registered as clickable; tvNativeCta is
     * not in the list.
     */
    private void bindFacebookAd(NativeAd nativeAd) {
        nativeAdMediaView.bindAd(nativeAd, true, new GlideImageLoader(this));
        tvAdTitle.setText(nativeAd.getAdTitle());
        tvAdBody.setText(nativeAd.getAdBody());
        tvNativeCta.setText(nativeAd.getAdCallToAction());
        layoutAdChoice.addView(new AdChoicesView(this, nativeAd, true));
        nativeAd.registerViewForInteraction(layoutAd, Arrays.asList(nativeAdMediaView, tvAdTitle, tvAdBody, ivNativeCta));
    }

    /**
     * Handles the app-install and content subtypes only; any other NativeAd leaves the card
     * untouched.
     */
    private void bindAdmobAd(com.google.android.gms.ads.formats.NativeAd nativeAd) {
        if (nativeAd instanceof com.google.android.gms.ads.formats.NativeAppInstallAd) {
            com.google.android.gms.ads.formats.NativeAppInstallAd installAd = (com.google.android.gms.ads.formats.NativeAppInstallAd) nativeAd;

            NativeAppInstallAdView adView = new NativeAppInstallAdView(this);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvAdTitle.setText(installAd.getHeadline());
            tvAdBody.setText(installAd.getBody());
            tvNativeCta.setText(installAd.getCallToAction());
            // Selection is what lets a TextView set to marquee ellipsizing scroll its headline.
            tvAdTitle.setSelected(true);

            // addView needs layoutAd to have no parent; clearing the container detaches it only
            // when it sat directly inside, and it also stops wrappers piling up on a second bind.
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(adView);
            adView.addView(layoutAd);

            // Asset views are registered before setNativeAd, which is called last.
            adView.setHeadlineView(tvAdTitle);
            adView.setBodyView(tvAdBody);
            adView.setCallToActionView(ivNativeCta);

            nativeAdMediaView.bindAd(nativeAd, adView, true, true, new GlideImageLoader(this));
            adView.setNativeAd(nativeAd);

        } else if (nativeAd instanceof com.google.android.gms.ads.formats.NativeContentAd) {
            com.google.android.gms.ads.formats.NativeContentAd contentAd = (com.google.android.gms.ads.formats.NativeContentAd) nativeAd;

            NativeContentAdView contentAdView = new NativeContentAdView(this);
            contentAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvAdTitle.setText(contentAd.getHeadline());
            tvAdBody.setText(contentAd.getBody());
            tvNativeCta.setText(contentAd.getCallToAction());
            tvAdTitle.setSelected(true);

            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(contentAdView);
            contentAdView.addView(layoutAd);

            contentAdView.setHeadlineView(tvAdTitle);
            contentAdView.setBodyView(tvAdBody);
            contentAdView.setCallToActionView(ivNativeCta);

            nativeAdMediaView.bindAd(nativeAd, contentAdView, true, true, new GlideImageLoader(this));
            contentAdView.setNativeAd(nativeAd);
        }
    }

    /**
     * The Mobvista handler registers the card with title, body and CTA image for click tracking.
     */
    private void bindMobvistaAd(Campaign campaign, MvNativeHandler handler) {
        nativeAdMediaView.bindAd(campaign, new GlideImageLoader(this));

        tvAdTitle.setText(campaign.getAppName());
        tvAdBody.setText(campaign.getAppDesc());
        tvNativeCta.setText(campaign.getAdCall());
        handler.registerView(layoutAd, Arrays.asList(tvAdTitle, tvAdBody, ivNativeCta), campaign);
    }

    /**
     * Mobile data shows the check-IP promo, anything else the wifi-protect promo; runs at create
     * and on every connectivity event.
     */
    private void updateProtectorSection() {
        if (AppUtils.isMobileConnected(this)) {
            ivWifiProtectorIcon.setImageResource(R.drawable.result_check_ip_cute);
            tvWifiProtectorDescription.setText(getString(R.string.result_checkip_message));
            btActionWifiProtect.setText(getString(R.string.result_checkip_bt));
        } else {
            ivWifiProtectorIcon.setImageResource(R.drawable.wifi_protect_cute);
            tvWifiProtectorDescription.setText(getString(R.string.wifi_boost_rc_wifi_protect_msg));
            btActionWifiProtect.setText(getString(R.string.wifi_boost_rc_wifi_protect_btn));
        }
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        finish();
    }

    @OnClick(R.id.bt_action_connect_other_country)
    public void connectOtherCountry() {
        // auto_connect asks the server list to connect on entry.
        startActivity(new Intent(this, ServerListActivity.class)
                .putExtra("auto_connect", true));
        finish();
    }

    @OnClick(R.id.bt_action_speed_test)
    public void speedTest() {
        startActivity(new Intent(this, SpeedTestActivity.class));
        finish();
    }

    @OnClick(R.id.bt_action_wifi_protect)
    public void wifiProtect() {
        // Decided at click time with the same mobile-data check as updateProtectorSection, so the
        // target matches the promo shown.
        Intent i = new Intent(this, ScanWifiActivity.class);
        if (AppUtils.isMobileConnected(this)) {
            i.setClass(this, CheckIpActivity.class);
        }
        startActivity(i);
        finish();
    }

    @Subscribe
    public void onConnectivityChangedEvent(ConnectivityChangeEvent event) {
        updateProtectorSection();
    }

    /**
     * Static entry points that forward to the private binders of the given activity instance.
     */
    public static void bindFacebookAd(WifiBoostResult result, NativeAd nativeAd) {
        result.bindFacebookAd(nativeAd);
    }

    public static void bindAdmobAd(WifiBoostResult result, com.google.android.gms.ads.formats.NativeAd nativeAd) {
        result.bindAdmobAd(nativeAd);
    }

    public static void bindMobvistaAd(WifiBoostResult result, Campaign campaign, MvNativeHandler handler) {
        result.bindMobvistaAd(campaign, handler);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_wifi_boost_result;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
