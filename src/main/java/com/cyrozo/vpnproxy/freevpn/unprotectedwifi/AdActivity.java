/*
 * Shows a single native ad. On create it hides the ad container, shows a spinner and requests an
 * ad through AdRequestBuilder. The Facebook and Google networks are switched on by AdConfig flags
 * and use ids read under the "nt_connect_internet" keys, while the Mobvista network is switched
 * off. The anonymous listener replaces the spinner with the container on the generic load
 * callback. For each network's ad type, it fills the shared title, body and call-to-action views
 * and registers them for clicks through that network's SDK. Both the close icon and back end the
 * screen.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Arrays;

import unnamed.AbstractNativeAdListener;
import unnamed.AdConfig;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.GlideImageLoader;

public class AdActivity extends BaseActivity {

    public static final String TAG = AdActivity.class.getName();

    @BindView(R.id.native_ad_media_view)
    NativeAdMediaView nativeAdMediaView;
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.tv_ad_body)
    TextView tvAdBody;
    @BindView(R.id.tv_native_cta)
    TextView tvNativeCta;
    @BindView(R.id.native_cta)
    ImageView ivNativeCta;
    @BindView(R.id.layout_ad_container)
    ViewGroup layoutAdContainer;
    @BindView(R.id.layout_ad)
    ViewGroup layoutAd;
    @BindView(R.id.layout_ad_choice)
    ViewGroup layoutAdChoice;

    @Override
    protected int onLayout() {
        return R.layout.activity_ad;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        initAd();
    }

    private void initAd() {
        AdConfig adConfig = AdConfig.getInstance(this);
        // INVISIBLE rather than GONE keeps the container's space in the layout while the spinner
        // shows.
        layoutAdContainer.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        new AdRequestBuilder(this)
                .setFanLive(adConfig.getFanBoolean("nt_connect_internet_live"))
                .setGadLive(adConfig.getGadBoolean("nt_connect_internet_live"))
                .setMvLive(false)
                .setFanId(adConfig.getFanStringOrEmpty("nt_connect_internet"))
                .setGadId(adConfig.getGadStringOrEmpty("nt_connect_internet"))
                .setNativeId(adConfig.getNativeId())
                .setAdnPriority(adConfig.getAdnPriority())
                .setAdRequest(AdRequestFactory.buildAdRequest())
                .setListener(new AbstractNativeAdListener(this, "connect_internet") {
                    
                    // Swaps the spinner for the ad container. Any exception here is printed and
                    // swallowed so that a load callback cannot crash the screen.
                    @Override
                    public void onAdLoaded() {
                        try {
                            super.onAdLoaded();
                            loadingView.setVisibility(View.GONE);
                            layoutAdContainer.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(NativeAd ad) {
                        try {
                            // Each typed callback calls the base handler before filling the views.
                            super.onAdLoaded(ad);
                            setAdView(ad);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad) {
                        try {
                            super.onAdLoaded(ad);
                            setAdView(ad);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(Campaign pCampaign,
                                           final MvNativeHandler pMvNativeHandler) {
                        try {
                            super.onAdLoaded(pCampaign, pMvNativeHandler);
                            setAdView(pCampaign, pMvNativeHandler);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build()
                .load();
    }

    /**
     * Facebook path. The media view loads images through Glide. The ad layout is registered as the
     * container, with the media view, title, body and call-to-action text as the clickable views.
     * Unlike the Google path, this path keeps the layout in place.
     */
    private void setAdView(NativeAd pNativeAd) {
        nativeAdMediaView.bindAd(pNativeAd, true, new GlideImageLoader(this));
        tvAdTitle.setText(pNativeAd.getAdTitle());
        tvAdBody.setText(pNativeAd.getAdBody());
        tvNativeCta.setText(pNativeAd.getAdCallToAction());
        tvAdTitle.setSelected(true);
        pNativeAd.registerViewForInteraction(
                layoutAd,
                Arrays.asList(nativeAdMediaView, tvAdTitle, tvAdBody, tvNativeCta));
    }

    /**
     * Google path. Only app-install and content ads are handled, and any other subtype leaves the
     * views unchanged. Both branches wrap layoutAd in a new Google ad view of the matching type,
     * which fills the container's width.
     */
    private void setAdView(com.google.android.gms.ads.formats.NativeAd pNativeAd) {
        if (pNativeAd instanceof NativeAppInstallAd) {
            NativeAppInstallAd ad = (NativeAppInstallAd) pNativeAd;
            NativeAppInstallAdView adView = new NativeAppInstallAdView(this);
            adView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            tvAdTitle.setText(ad.getHeadline());
            tvAdBody.setText(ad.getBody());
            tvNativeCta.setText(ad.getCallToAction());
            tvAdTitle.setSelected(true);
            // removeAllViews first detaches whatever the container held. This matters because
            // addView throws for a view that still has a parent.
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(adView);
            adView.addView(layoutAd);

            adView.setHeadlineView(tvAdTitle);
            adView.setBodyView(tvAdBody);
            // Here the clickable call to action is the image, whereas the other two paths register
            // the text view.
            adView.setCallToActionView(ivNativeCta);
            nativeAdMediaView.bindAd(pNativeAd, adView, true,
                    true, new GlideImageLoader(this));
            // setNativeAd is called only after the headline, body, call-to-action and media views
            // are assigned, so it sees the complete set.
            adView.setNativeAd(pNativeAd);
        } else if (pNativeAd instanceof NativeContentAd) {
            NativeContentAd ad = (NativeContentAd) pNativeAd;
            NativeContentAdView adView = new NativeContentAdView(this);
            adView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            tvAdTitle.setText(ad.getHeadline());
            tvAdBody.setText(ad.getBody());
            tvNativeCta.setText(ad.getCallToAction());
            tvAdTitle.setSelected(true);
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(adView);
            adView.addView(layoutAd);

            adView.setHeadlineView(tvAdTitle);
            adView.setBodyView(tvAdBody);
            adView.setCallToActionView(ivNativeCta);
            nativeAdMediaView.bindAd(pNativeAd, adView, true,
                    true, new GlideImageLoader(this));
            adView.setNativeAd(pNativeAd);
        }
    }

    /**
     * Mobvista path. It fills the same views from the campaign and registers the layout and four
     * views with the handler, tied to this campaign.
     */
    final void setAdView(final Campaign campaign,
                         final MvNativeHandler pMvNativeHandler) {
        nativeAdMediaView.bindAd(campaign, new GlideImageLoader(this));
        tvAdTitle.setText(campaign.getAppName());
        tvAdBody.setText(campaign.getAppDesc());
        tvNativeCta.setText(campaign.getAdCall());
        tvAdTitle.setSelected(true);
        pMvNativeHandler.registerView(layoutAd,
                Arrays.asList(tvAdTitle, tvAdBody, tvNativeCta, nativeAdMediaView), campaign);
    }

    @OnClick(R.id.iv_close_dialog)
    void doClose() {
        finish();
    }

}
