/*
 * Shows a wifi boost screen where a scanning animation plays while a native ad request runs, and
 * showBoostResult later swaps the animation for a fading-in dialog with a random boost percentage.
 * Ads from three networks are bound into one shared set of title, body, call-to-action and media
 * views. The ad container is revealed with the result only if adLoaded was set beforehand. Other
 * classes reach the private bind and result methods and both flags through the public static
 * helpers. Closing, by button or back key, works only after exitRequested has been set to true.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.view.ScanningAnimationView;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Arrays;

import unnamed.AdConfig;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AppUtils;
import unnamed.FadeInAnimationListener;
import unnamed.GlideImageLoader;
import unnamed.HomeAdListener;
import unnamed.HomeInitRunnable;

public class WifiBoosterHomeActivity extends BaseActivity {
    @BindView(R.id.circles_view_id)
    ScanningAnimationView circlesView;
    @BindView(R.id.dialog_layout)
    ViewGroup dialogLayout;
    @BindView(R.id.tv_value_boost)
    TextView tvValueBoost;
    @BindView(R.id.btn_close)
    View btnClose;

    @BindView(R.id.native_ad_media_view)
    NativeAdMediaView nativeAdMediaView;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.tv_ad_body)
    TextView tvAdBody;
    @BindView(R.id.tv_native_cta)
    TextView tvNativeCta;
    @BindView(R.id.native_cta)
    ImageView ivNativeCta;
    @BindView(R.id.layout_ad_container)
    public ViewGroup layoutAdContainer;
    @BindView(R.id.layout_ad)
    ViewGroup layoutAd;
    @BindView(R.id.layout_ad_choice)
    public ViewGroup layoutAdChoice;

    /**
     * Both flags start false and change only through the static setters; exitRequested gates
     * finishing and adLoaded gates showing the ad container.
     */
    private boolean exitRequested = false;
    private boolean adLoaded = false;

    /**
     * The text is the random integer followed by a literal percent sign, so 7 becomes "7%". The
     * scanning view is stopped and hidden before the dialog fades in. Without adLoaded, the
     * container keeps the INVISIBLE state set when the request started.
     */
    private void showBoostResult() {
        tvValueBoost.setText(String.format("%s%%", AppUtils.randomInt(1, 15)));
        btnClose.setVisibility(View.VISIBLE);
        circlesView.clearAnimation();
        circlesView.setVisibility(View.GONE);
        fadeIn(dialogLayout);
        if (adLoaded) {
            layoutAdContainer.setVisibility(View.VISIBLE);
        }
    }

    private void fadeIn(View v) {
        // The fade-in resource is loaded on each call, so each view gets its own Animation
        // instance and listener.
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        animation.setAnimationListener(new FadeInAnimationListener(this, v));
        v.startAnimation(animation);
    }

    /**
     * Facebook path fills the media view, texts and an AdChoices badge, then registers the whole
     * container with the listed child views as click targets. Each call adds another AdChoicesView
     * to layoutAdChoice, so binding twice leaves two badges.
     */
    private void bindFacebookAd(NativeAd ad) {
        nativeAdMediaView.bindAd(ad, true, new GlideImageLoader(this));
        tvAdTitle.setText(ad.getAdTitle());
        tvAdBody.setText(ad.getAdBody());
        tvNativeCta.setText(ad.getAdCallToAction());
        tvAdTitle.setSelected(true);

        AdChoicesView adChoicesView = new AdChoicesView(this, ad, true);
        layoutAdChoice.addView(adChoicesView);

        ad.registerViewForInteraction(layoutAdContainer, Arrays.asList(nativeAdMediaView, tvAdTitle, tvAdBody, ivNativeCta));
    }

    /**
     * Only app-install and content ads are handled; any other subtype leaves the views untouched.
     * Both branches wrap layoutAd in the network's ad view, register headline, body and
     * call-to-action views on it, and call setNativeAd last, after every asset view is assigned.
     */
    private void bindGoogleNativeAd(com.google.android.gms.ads.formats.NativeAd nativeAd) {
        if (nativeAd instanceof NativeAppInstallAd) {
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeAd;
            // Wrap the existing ad layout in an app install ad view.
            NativeAppInstallAdView nativeAppInstallAdView = new NativeAppInstallAdView(this);
            nativeAppInstallAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tvAdTitle.setText(nativeAppInstallAd.getHeadline());
            tvAdBody.setText(nativeAppInstallAd.getBody());
            tvNativeCta.setText(nativeAppInstallAd.getCallToAction());
            tvAdTitle.setSelected(true);

            // addView throws if layoutAd still has a parent, so the container is cleared before
            // layoutAd goes into the wrapper.
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(nativeAppInstallAdView);
            nativeAppInstallAdView.addView(layoutAd);
            nativeAppInstallAdView.setHeadlineView(tvAdTitle);
            nativeAppInstallAdView.setBodyView(tvAdBody);
            nativeAppInstallAdView.setCallToActionView(ivNativeCta);
            // Unlike the other two paths, the media view also receives the wrapper ad view.
            nativeAdMediaView.bindAd(nativeAd, nativeAppInstallAdView, true, true, new GlideImageLoader(this));

            nativeAppInstallAdView.setNativeAd(nativeAd);

        } else if (nativeAd instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) nativeAd;
            // Wrap the existing ad layout in a content ad view.
            NativeContentAdView nativeContentAdView = new NativeContentAdView(this);
            nativeContentAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tvAdTitle.setText(nativeContentAd.getHeadline());
            tvAdBody.setText(nativeContentAd.getBody());
            tvNativeCta.setText(nativeContentAd.getCallToAction());
            tvAdTitle.setSelected(true);

            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(nativeContentAdView);
            nativeContentAdView.addView(layoutAd);
            nativeContentAdView.setHeadlineView(tvAdTitle);
            nativeContentAdView.setBodyView(tvAdBody);
            nativeContentAdView.setCallToActionView(ivNativeCta);
            nativeAdMediaView.bindAd(nativeAd, nativeContentAdView, true, true, new GlideImageLoader(this));

            nativeContentAdView.setNativeAd(nativeAd);
        }
    }

    /**
     * Mobvista path registers layoutAd itself, not the outer container, as the clickable region
     * along with the texts, call-to-action and media view.
     */
    private void bindMobvistaCampaign(Campaign campaign, MvNativeHandler mvNativeHandler) {
        nativeAdMediaView.bindAd(campaign, new GlideImageLoader(this));
        tvAdTitle.setText(campaign.getAppName());
        tvAdBody.setText(campaign.getAppDesc());
        tvNativeCta.setText(campaign.getAdCall());
        tvAdTitle.setSelected(true);

        mvNativeHandler.registerView(layoutAd, Arrays.asList(tvAdTitle, tvAdBody, ivNativeCta, nativeAdMediaView), campaign);
    }

    /**
     * These public static bridges let other classes call the private methods and set the private
     * flags.
     */
    public static void showBoostResultFor(WifiBoosterHomeActivity activity) {
        activity.showBoostResult();
    }

    public static void bindFacebookAdFor(WifiBoosterHomeActivity activity, NativeAd facebookNative) {
        activity.bindFacebookAd(facebookNative);
    }

    public static void bindGoogleNativeAdFor(WifiBoosterHomeActivity activity, com.google.android.gms.ads.formats.NativeAd googleNative) {
        activity.bindGoogleNativeAd(googleNative);
    }

    public static void bindMobvistaCampaignFor(WifiBoosterHomeActivity activity, Campaign mobvistaCampaign, MvNativeHandler mobvistaNative) {
        activity.bindMobvistaCampaign(mobvistaCampaign, mobvistaNative);
    }

    /**
     * Setters return the value passed, so setAdLoaded(a, true) yields true and can sit inside an
     * expression.
     */
    public static boolean setExitRequested(WifiBoosterHomeActivity activity, boolean value) {
        activity.exitRequested = value;
        return value;
    }

    /**
     * The back key and the close button both end here. While exitRequested is false neither closes
     * the activity, since onBackPressed never calls the superclass.
     */
    private void finishIfRequested() {
        if (exitRequested)
            finish();
    }

    public static boolean isExitRequested(WifiBoosterHomeActivity activity) {
        return activity.exitRequested;
    }

    public static boolean setAdLoaded(WifiBoosterHomeActivity activity, boolean value) {
        activity.adLoaded = value;
        return value;
    }

    /**
     * INVISIBLE rather than GONE keeps the container's layout space while the request runs.
     * Mobvista is switched off. Facebook and Google liveness and unit ids both come from the same
     * connect-internet keys, and the listener is tagged connect_internet.
     */
    private void loadConnectInternetAd() {
        AdConfig adConfig = AdConfig.getInstance(this);
        layoutAdContainer.setVisibility(View.INVISIBLE);
        new AdRequestBuilder(this)
                .setFanLive(adConfig.getFanBoolean("nt_connect_internet_live"))
                .setGadLive(adConfig.getGadBoolean("nt_connect_internet_live"))
                .setMvLive(false)
                .setFanId(adConfig.getFanStringOrEmpty("nt_connect_internet"))
                .setGadId(adConfig.getGadStringOrEmpty("nt_connect_internet"))
                .setNativeId(adConfig.getNativeId())
                .setAdnPriority(adConfig.getAdnPriority())
                .setAdRequest(AdRequestFactory.buildAdRequest())
                .setListener(new HomeAdListener(this, this, "connect_internet"))
                .build().load();
    }

    @OnClick(R.id.btn_close)
    public void btnCloseClicked() {
        finishIfRequested();
    }

    @Override
    public void onBackPressed() {
        finishIfRequested();
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_wifi_booster_home;
    }

    /**
     * The bound fields are used right after super.onCreate, so they must already be bound there.
     * The dialog starts hidden and the scanning view visible. The ad request and the 3000 ms
     * HomeInitRunnable start together, so the delay runs whether or not the ad has returned.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogLayout.setVisibility(View.GONE);

        circlesView.setVisibility(View.VISIBLE);

        loadConnectInternetAd();

        new Handler().postDelayed(new HomeInitRunnable(this), 3000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Let the scanning view draw its animation.
        circlesView.setWillNotDraw(false);
    }

    @Override
    protected void onDestroy() {
        // circlesView is used before super.onDestroy, so it must still be bound at this point.
        circlesView.stopAnimation();
        super.onDestroy();
    }
}
