/*
 * Runs the launch screen. On create it sets up and hides the policy text and the start button row,
 * asks AdConfig which splash ad type to request, loads a native or an interstitial ad for that
 * type, and fades in the logos. The animation and ad listeners are given this activity, and the
 * public static helpers let them reach its private methods and fields. proceedToNextScreen picks
 * the exit: a loaded interstitial while the activity is resumed, else the native ad panel if one
 * was bound, else MainActivity straight away. The four boolean fields carry this state between the
 * listener callbacks and the lifecycle, and onResume completes any deferred move to MainActivity.
 */
package com.cyrozo.vpnproxy.freevpn;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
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
import com.cyrozo.vpnproxy.freevpn.function.policy.PrivacyPolicyActivity;
import com.cyrozo.vpnproxy.freevpn.view.VpnTextView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.AdConfig;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdType;
import unnamed.AnimatorHelper;
import unnamed.GlideImageLoader;
import com.squareup.picasso.Picasso;
import unnamed.InterstitialAdBuilder;
import unnamed.InterstitialAdHandler;
import unnamed.NativeAdHandler;
import unnamed.SharedPrefsManager;
import unnamed.SplashAdListener;
import unnamed.SplashAnimatorListener;
import unnamed.SplashInterstitialAdListener;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_policy_message)
    public VpnTextView tvPolicyMessage;
    @BindView(R.id.iv_text_logo)
    ImageView ivTextLogo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.btn_start_now)
    VpnTextView btnStartNow;
    @BindView(R.id.layout_btn_start_now)
    public ViewGroup layoutBtnStartNow;
    @BindView(R.id.native_ad_media_view)
    NativeAdMediaView nativeAdMediaView;
    @BindView(R.id.native_ad_choice_view)
    ViewGroup nativeAdChoiceView;
    @BindView(R.id.native_ad_icon)
    ImageView nativeAdIcon;
    @BindView(R.id.native_ad_title)
    TextView nativeAdTitle;
    @BindView(R.id.native_ad_body)
    TextView nativeAdBody;
    @BindView(R.id.native_cta)
    ImageView nativeCta;
    @BindView(R.id.tv_native_cta)
    TextView tvNativeCta;
    @BindView(R.id.layout_cta)
    ViewGroup layoutCta;
    @BindView(R.id.layout_ad)
    ViewGroup layoutAd;
    @BindView(R.id.layout_ad_container)
    ViewGroup layoutAdContainer;
    @BindView(R.id.layout_splash_ad)
    ViewGroup layoutSplashAd;
    @BindView(R.id.layout_splash)
    ViewGroup layoutSplash;
    /**
     * Set in loadSplashAd and read by both loaders, so loadNativeSplashAd and loadInterstitialAd
     * depend on loadSplashAd running first.
     */
    private AdConfig adConfig;
    private NativeAdHandler nativeAdLoader;
    /**
     * Stays null unless the splash type is INTERSTITIAL; proceedToNextScreen and onResume both
     * check for null before using it.
     */
    private InterstitialAdHandler interstitialAd;
    /**
     * Written only through setSplashAdVisible; when true and no interstitial is shown,
     * proceedToNextScreen reveals the ad panel instead of leaving.
     */
    private boolean splashAdVisible;
    /**
     * Written through setOpenMainOnResume so the move to MainActivity waits for the next onResume,
     * which clears it before navigating.
     */
    private boolean openMainOnResume;
    /**
     * Set when an interstitial is shown, so the next onResume, such as on return from the ad,
     * clears it and opens MainActivity.
     */
    private boolean interstitialShown;
    /**
     * Starts true because loading begins in onCreate, before the first onResume runs; onPause
     * clears it so proceedToNextScreen will not show an interstitial while the activity is in the
     * background.
     */
    private boolean resumed = true;

    /**
     * finish() takes the splash off the back stack, so Back from MainActivity does not come here
     * again.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Fills the shared native views from this ad; the AdChoices container is emptied first so
     * repeated calls leave one AdChoicesView, and only nativeCta is registered for clicks.
     */
    private void showFacebookNativeAd(NativeAd nativeAd) {
        tvNativeCta.setText(nativeAd.getAdCallToAction());

        nativeAdTitle.setText(nativeAd.getAdTitle());
        // Selecting the title starts marquee scrolling when the TextView is set up for it.
        nativeAdTitle.setSelected(true);
        nativeAdBody.setText(nativeAd.getAdBody());
        nativeAdChoiceView.removeAllViews();
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        nativeAdChoiceView.addView(adChoicesView);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
        // The media view loads its images through GlideImageLoader, while the icon uses the SDK's
        // own downloader.
        nativeAdMediaView.bindAd(nativeAd, true, new GlideImageLoader(this));
        nativeAd.registerViewForInteraction(nativeCta);
    }

    /**
     * Handles the app-install and content formats; any other subclass leaves the views as they
     * were. In both branches a new SDK ad view wraps the existing layoutAd, since the SDK counts
     * clicks and impressions only on views inside its ad view.
     */
    private void showGoogleNativeAd(com.google.android.gms.ads.formats.NativeAd nativeAd) {
        if (nativeAd instanceof NativeAppInstallAd) {
            NativeAppInstallAd adAppInstall = (NativeAppInstallAd) nativeAd;
            NativeAppInstallAdView adAppInstallView = new NativeAppInstallAdView(this);
            adAppInstallView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            nativeAdTitle.setText(adAppInstall.getHeadline());
            nativeAdBody.setText(adAppInstall.getBody());
            nativeAdIcon.setImageDrawable(adAppInstall.getIcon().getDrawable());
            tvNativeCta.setText(adAppInstall.getCallToAction());
            nativeAdTitle.setSelected(true);

            // Emptying the container before adding the wrapper keeps a single ad view in it, and
            // layoutAd is then placed inside that wrapper.
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(adAppInstallView);
            adAppInstallView.addView(layoutAd);
            adAppInstallView.setCallToActionView(nativeCta);
            nativeAdMediaView.bindAd(nativeAd, adAppInstallView, true, false, new GlideImageLoader(this));
            // setNativeAd comes last, after the call-to-action view and media are attached, so the
            // wrapper sees the views already in place.
            adAppInstallView.setNativeAd(nativeAd);
        } else if (nativeAd instanceof NativeContentAd) {
            NativeContentAd adContent = (NativeContentAd) nativeAd;
            NativeContentAdView adContentView = new NativeContentAdView(this);
            adContentView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            nativeAdTitle.setText(adContent.getHeadline());
            nativeAdBody.setText(adContent.getBody());
            // A content ad may have no logo, so the icon is hidden instead of keeping an image
            // from an earlier ad.
            if (adContent.getLogo() != null) {
                nativeAdIcon.setVisibility(View.VISIBLE);
                nativeAdIcon.setImageDrawable(adContent.getLogo().getDrawable());
            } else {
                nativeAdIcon.setVisibility(View.GONE);
            }
            tvNativeCta.setText(adContent.getCallToAction());
            nativeAdTitle.setSelected(true);

            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(adContentView);
            adContentView.addView(layoutAd);
            adContentView.setCallToActionView(nativeCta);
            nativeAdMediaView.bindAd(nativeAd, adContentView, true, false, new GlideImageLoader(this));
            adContentView.setNativeAd(nativeAd);
        }
    }

    /**
     * Campaign path: Picasso shows a placeholder icon until the real one loads, and the handler,
     * not the campaign, registers nativeCta for the click.
     */
    private void showMobvistaNativeAd(MvNativeHandler nativeHandler, Campaign campaign) {
        tvNativeCta.setText(campaign.getAdCall());

        nativeAdTitle.setText(campaign.getAppName());
        nativeAdTitle.setSelected(true);
        nativeAdBody.setText(campaign.getAppDesc());
        Picasso.with(this)
                .load(campaign.getIconUrl())
                .placeholder(R.drawable.ic_placeholder_icon)
                .fit().centerCrop().into(nativeAdIcon);
        nativeAdMediaView.bindAd(campaign, new GlideImageLoader(this));
        nativeHandler.registerView(nativeCta, campaign);
    }

    /**
     * Both views hidden here are public fields, and nothing in this class makes them visible
     * again.
     */
    private void setupPolicyMessage() {
        tvPolicyMessage.setText(Html.fromHtml(getString(R.string.main_policy)));
        layoutBtnStartNow.setVisibility(View.GONE);
        tvPolicyMessage.setVisibility(View.GONE);
    }

    /**
     * Example: at density 2.0, logoTransition is (int)(45 * 2.0) = 90 px, so the logo rises 90 px
     * into place as it fades in.
     */
    private void playLogoAnimation() {
        int logoTransition = (int) (45 * getResources().getDisplayMetrics().density);
        // Alphas are zeroed first so neither logo appears at full opacity before its delayed fade
        // starts.
        ivLogo.setAlpha(0f);
        ivTextLogo.setAlpha(0f);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator textLogoAnimator = AnimatorHelper.withStartDelay(
                AnimatorHelper.animateWithInterpolator(
                        ivTextLogo,
                        new LinearInterpolator(),
                        AnimatorHelper.alphaHolder(0f, 1f)
                ), 100
        ).setDuration(2000);
        textLogoAnimator.setStartDelay(1000);
        animatorSet.playTogether(
                textLogoAnimator,
                AnimatorHelper.withStartDelay(
                        AnimatorHelper.playTogetherWith(
                                new DecelerateInterpolator(),
                                AnimatorHelper.animateWithHolders(ivLogo,
                                        AnimatorHelper.alphaHolder(0f, 1f)),
                                AnimatorHelper.animateWithHolders(ivLogo,
                                        AnimatorHelper.translationYHolder(logoTransition, 0))
                        ), 2000
                ).setDuration(2000)
        );
        animatorSet.addListener(new SplashAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * Only TEXT and INTERSTITIAL load anything; for any other type no loader is created and both
     * ad fields stay null.
     */
    private void loadSplashAd() {
        adConfig = AdConfig.getInstance(this);
        AdType adSplashType = AdType.fromValue(adConfig.getAdSplashType());

        switch (adSplashType) {
            case TEXT:
                loadNativeSplashAd();
                break;
            case INTERSTITIAL:
                loadInterstitialAd();
                break;
        }
    }

    /**
     * Native request: the Mv network is turned off, and each live flag and id is read with the
     * given second argument as its default. Results come back through SplashAdListener, tagged
     * "splash".
     */
    private void loadNativeSplashAd() {
        nativeAdLoader = new AdRequestBuilder(this)
                .setGadLive(adConfig.getGadBoolean("nt_splash_text_live", true))
                .setFanLive(adConfig.getFanBoolean("nt_splash_text_live", true))
                .setMvLive(false)
                .setGadId(adConfig.getGadString("nt_splash_text", "YOUR_ADMOB_AD_UNIT_ID"))
                .setFanId(adConfig.getFanString("nt_splash_text", "YOUR_FACEBOOK_PLACEMENT_ID"))
                .setNativeId(adConfig.getNativeId())
                .setAdnPriority(adConfig.getAdnPriority())
                .setAdRequest(AdRequestFactory.buildAdRequest())
                .setListener(new SplashAdListener(this, this, "splash"))
                .build();
        nativeAdLoader.load();
    }

    /**
     * Auto-show is off, so the loaded interstitial is held until proceedToNextScreen decides to
     * show it; unlike the native request, its live flags are read without an explicit default.
     */
    private void loadInterstitialAd() {
        boolean google = adConfig.getGadBoolean("it_splash_live");

        boolean facebook = adConfig.getFanBoolean("it_splash_live");
        interstitialAd = new InterstitialAdBuilder(this)
                .setGadLive(google)
                .setFanLive(facebook)
                .setAutoShow(false)
                .setMvLive(false)
                .setAdRequest(AdRequestFactory.buildAdRequest())
                .setGadId(adConfig.getGadStringOrEmpty("it_splash"))
                .setFanId(adConfig.getFanStringOrEmpty("it_splash"))
                .setListener(new SplashInterstitialAdListener(this, this, "splash"))
                .build();

        interstitialAd.load();
    }

    /**
     * Static bridges for code that holds only a SplashActivity; the two setters return the value
     * they store.
     */
    public static void proceed(SplashActivity activity) {
        activity.proceedToNextScreen();
    }

    public static boolean setOpenMainOnResume(SplashActivity activity, boolean value) {
        activity.openMainOnResume = value;
        return value;
    }

    public static boolean setSplashAdVisible(SplashActivity activity, boolean value) {
        activity.splashAdVisible = value;
        return value;
    }

    public static void showFacebookNativeAd(SplashActivity activity, NativeAd nativeAd) {
        activity.showFacebookNativeAd(nativeAd);
    }

    public static void showGoogleNativeAd(SplashActivity activity, com.google.android.gms.ads.formats.NativeAd nativeAd) {
        activity.showGoogleNativeAd(nativeAd);
    }

    public static void showMobvistaNativeAd(SplashActivity activity, MvNativeHandler nativeHandler, Campaign campaign) {
        activity.showMobvistaNativeAd(nativeHandler, campaign);
    }

    /**
     * Outcomes, in priority order. With no interstitial loaded and splashAdVisible false, for
     * example, the start button goes straight to MainActivity.
     */
    private void proceedToNextScreen() {
        if (interstitialAd != null && interstitialAd.isLoaded() && resumed) {
            interstitialAd.show();
            // Recording the show lets onResume finish the splash when the user comes back from the
            // interstitial.
            interstitialShown = true;
            layoutSplash.setVisibility(View.GONE);
            layoutSplashAd.setVisibility(View.GONE);
        } else {
            if (splashAdVisible) {
                layoutSplash.setVisibility(View.GONE);
                layoutSplashAd.setVisibility(View.VISIBLE);
            } else {
                navigateToMain();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back while the ad panel is showing moves on to MainActivity instead of closing from the
        // splash.
        if (layoutSplashAd.getVisibility() == View.VISIBLE) {
            navigateToMain();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_start_now)
    public void onButtonStartNowClicked() {
        // The click is saved in shared preferences before moving on.
        SharedPrefsManager.getInstance(this).putBoolean("splash_start_now_clicked", true);
        proceedToNextScreen();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPolicyMessage();
        // The ad request starts before the animation so it can load while the logos play.
        loadSplashAd();
        playLogoAnimation();
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Each flag is cleared before navigateToMain so a later resume does not open MainActivity
        // again.
        if (openMainOnResume) {
            openMainOnResume = false;
            navigateToMain();
        }

        if (interstitialAd != null && interstitialShown) {
            interstitialShown = false;
            navigateToMain();
        }
    }

    /**
     * Skip goes straight to MainActivity, bypassing proceedToNextScreen and any loaded
     * interstitial.
     */
    @OnClick(R.id.action_skip)
    public void onSkipAd() {
        navigateToMain();
    }

    @OnClick(R.id.tv_policy_message)
    public void onTvPolicyMessageClicked() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

}
