/*
 * Shows the device's current IP address, its city and country with a flag, next to one native ad.
 * onCreate registers on the EventBus, reads the ad config and calls handleIntent, whose every path
 * leads to fetchIpData. fetchIpData starts an IP lookup task and a native ad request at the same
 * time. Static show* methods let other classes hand results into the activity, and they forward to
 * the private binders. Every ad binder fills the same title, body, call-to-action and media views
 * inside layoutAd. A VPN state event or the retry button starts a new lookup, and onDestroy
 * cancels the last one.
 */
package com.cyrozo.vpnproxy.freevpn.function.checkip;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellalin.AFConnectionService.VPNConnectionState;
import com.facebook.ads.AdChoicesView;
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
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.CheckIpLoadCallback;
import unnamed.CheckIpNativeAdListener;
import unnamed.CheckIpRetryCallback;
import unnamed.CountryFlags;
import unnamed.GlideImageLoader;
import org.greenrobot.eventbus.EventBus;
import com.squareup.picasso.Picasso;
import unnamed.LocationLoadTask;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VpnStateHolder;

public class CheckIpActivity extends BaseActivity {



    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    /**
     * Public, like the error layout and ad containers, so code outside this class can reach it;
     * retryCheck shows it and showIpInfo hides it.
     */
    @BindView(R.id.progress_bar)
    public
    ProgressBar mProgressBar;

    @BindView(R.id.view_checkip)
    View mCheckIpView;
    @BindView(R.id.tv_ip_address)
    TextView mTvIpAddress;
    @BindView(R.id.tv_ip_country)
    TextView mTvCountry;
    @BindView(R.id.iv_flag_image)
    ImageView mIvFlag;


    /**
     * In this class it is only ever hidden, by showIpInfo and retryCheck.
     */
    @BindView(R.id.view_error_layout)
    public
    View mViewErrorLayout;

    // Ad View
    @BindView(R.id.iv_ad_icon)
    ImageView ivAdIcon;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.tv_ad_body)
    TextView tvAdBody;
    @BindView(R.id.native_ad_media_view)
    NativeAdMediaView nativeAdMediaView;
    @BindView(R.id.tv_native_cta)
    TextView tvNativeCta;
    @BindView(R.id.native_cta)
    ImageView ivNativeCta;
    /**
     * Hidden in onCreate; the Google binder replaces its children with a new ad view that wraps
     * layoutAd.
     */
    @BindView(R.id.layout_ad_container)
    public ViewGroup layoutAdContainer;
    @BindView(R.id.layout_ad)
    ViewGroup layoutAd;
    @BindView(R.id.layout_ad_choice)
    public ViewGroup layoutAdChoice;



    // Ad info
    private AdConfig adConfig;

    private String tag = CheckIpActivity.class.getName();

    /**
     * Holds only the most recent lookup; fetchIpData and retryCheck overwrite it without
     * cancelling the previous one, and onDestroy cancels whatever it holds then.
     */
    private LocationLoadTask ipTask;



    /**
     * Every branch, including a missing intent, ends in fetchIpData, so the notification flag and
     * VPN state extras do not change what is loaded.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            boolean fromNotify = intent.getBooleanExtra("from_notification", false);
            if (fromNotify) {
                fetchIpData();
            } else {
                String vpnState = intent.getStringExtra("vpn_state");
                if (TextUtils.isEmpty(vpnState)) {
                    fetchIpData();
                } else {
                    if (vpnState.equals(VPNConnectionState.CONNECTED.name()) ||
                            vpnState.equals(VPNConnectionState.NOT_CONNECTED.name())) {
                        fetchIpData();
                    } else {
                        fetchIpData();
                    }
                }
            }
        } else {
            fetchIpData();
        }
    }

    /**
     * The AdChoices holder is emptied first so that binding a second ad does not stack two choice
     * views. Clicks are registered on layoutAd for the image call-to-action rather than its text
     * view.
     */
    private void bindFacebookAd(NativeAd ad) {
        nativeAdMediaView.bindAd(ad,true,new GlideImageLoader(this));
        NativeAd.downloadAndDisplayImage(ad.getAdIcon(), ivAdIcon);
        tvAdTitle.setText(ad.getAdTitle());
        tvAdBody.setText(ad.getAdBody());
        tvNativeCta.setText(ad.getAdCallToAction());
        tvAdTitle.setSelected(true);
        nativeAdMediaView.bindAd(ad,true,new GlideImageLoader(this));
        AdChoicesView adChoicesView = new AdChoicesView(this,ad, true);
        layoutAdChoice.removeAllViews();
        layoutAdChoice.addView(adChoicesView);
        ad.registerViewForInteraction(layoutAd, Arrays.asList(nativeAdMediaView, ivAdIcon, tvAdTitle, tvAdBody, ivNativeCta));
    }

    private void bindGoogleAd(com.google.android.gms.ads.formats.NativeAd ad) {
        // Only the app-install and content formats are handled; any other kind of Google native ad
        // leaves the views unchanged.
        if (ad instanceof NativeAppInstallAd) {
            NativeAppInstallAd nadAd = (NativeAppInstallAd) ad;

            NativeAppInstallAdView nadAdView = new NativeAppInstallAdView(this);
            nadAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            tvAdTitle.setText(nadAd.getHeadline());
            tvAdBody.setText(nadAd.getBody());
            tvNativeCta.setText(nadAd.getCallToAction());
            tvAdTitle.setSelected(true);
            // A view can have only one parent. Clearing the container first detaches layoutAd if it
            // sits directly inside it; after an earlier Google ad it sits in that ad's view, so it
            // is taken out of that one before it is re-added inside the ad view below.
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(nadAdView);
            if (layoutAd.getParent() != null) ((ViewGroup) layoutAd.getParent()).removeView(layoutAd);
            nadAdView.addView(layoutAd);

            // The shared views are declared as the ad view's assets, media is bound, and
            // setNativeAd is called last with all assets in place.
            nadAdView.setHeadlineView(tvAdTitle);
            nadAdView.setBodyView(tvAdBody);
            nadAdView.setCallToActionView(ivNativeCta);
            nativeAdMediaView.bindAd(ad,nadAdView,true,true,new GlideImageLoader(this));
            nadAdView.setNativeAd(ad);
        } else if (ad instanceof NativeContentAd) {
            NativeContentAd ncAd = (NativeContentAd) ad;
            NativeContentAdView ncAdView = new NativeContentAdView(this);
            ncAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            tvAdTitle.setText(ncAd.getHeadline());
            tvAdBody.setText(ncAd.getBody());
            tvNativeCta.setText(ncAd.getCallToAction());
            tvAdTitle.setSelected(true);
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(ncAdView);
            if (layoutAd.getParent() != null) ((ViewGroup) layoutAd.getParent()).removeView(layoutAd);
            ncAdView.addView(layoutAd);

            ncAdView.setHeadlineView(tvAdTitle);
            ncAdView.setBodyView(tvAdBody);
            ncAdView.setCallToActionView(ivNativeCta);
            nativeAdMediaView.bindAd(ad,ncAdView,true,true,new GlideImageLoader(this));
            ncAdView.setNativeAd(ad);
        }
    }

    /**
     * Loads the icon with Picasso rather than the network's own loader, and hands the click views
     * to the Mobvista handler along with the campaign.
     */
    private void bindMobvistaAd(final Campaign campaign,MvNativeHandler handler) {
        nativeAdMediaView.bindAd(campaign,new GlideImageLoader(this));
        Picasso.with(this).load(campaign.getIconUrl()).into(ivAdIcon);
        tvAdTitle.setText(campaign.getAppName());
        tvAdBody.setText(campaign.getAppDesc());
        tvNativeCta.setText(campaign.getAdCall());
        tvAdTitle.setSelected(true);
        handler.registerView(layoutAd,Arrays.asList(tvAdTitle,tvAdBody,ivNativeCta,nativeAdMediaView),campaign);
    }


    public static void showFacebookAd(CheckIpActivity checkIpActivity, NativeAd ad) {
        checkIpActivity.bindFacebookAd(ad);
    }

    public static void showGoogleAd(CheckIpActivity checkIpActivity,com.google.android.gms.ads.formats.NativeAd ad) {
        checkIpActivity.bindGoogleAd(ad);
    }

    public static void showMobvistaAd(CheckIpActivity checkIpActivity,Campaign campaign,MvNativeHandler handler) {
        checkIpActivity.bindMobvistaAd(campaign,handler);
    }

    public static void showIpInfoFor(CheckIpActivity checkIpActivity,String countryCode, String ipAddress, String city) {
        checkIpActivity.showIpInfo(countryCode, ipAddress, city);
    }

    /**
     * Switches from the error and progress states to the result panel before filling it, so a
     * retry that ends here leaves the spinner hidden.
     */
    private void showIpInfo(String countryCode, String ipAddress, String city) {
        mViewErrorLayout.setVisibility(View.GONE);
        mCheckIpView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        mTvIpAddress.setText(ipAddress);
        // city may arrive as the text "null" as well as empty. Both show N/A.
        if (TextUtils.isEmpty(city) || city.equals("null")) {
            mTvCountry.setText("N/A");
        } else {
            // countryCode is an ISO country code, e.g. "DE" becomes "Germany" in the device
            // language.
            mTvCountry.setText(String.format(getString(R.string.ip_address_name), city,
                    new Locale("", countryCode).getDisplayCountry()));
        }
        // countryCode is dereferenced unguarded, so it must not be null, unlike city.
        mIvFlag.setImageResource(CountryFlags.getFlagResource(countryCode.toLowerCase()));
    }

    /**
     * adConfig is set in onCreate before handleIntent runs, so it is non-null here. Each call
     * starts a fresh lookup and a fresh ad request, so a VPN CONNECTED event reloads the ad as
     * well as the IP. Unlike retryCheck, it neither shows the progress bar nor hides the error
     * layout.
     */
    private void fetchIpData() {
        Log.d(tag, "fetchIpData");
        ipTask = new CheckIpLoadCallback(this);
        ipTask.execute();


        // 加载native ad 数据
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(this);
        // Facebook and Google are switched on or off by the config flag "nt_checkip_live", and
        // their unit ids come from "nt_checkip". Mobvista is always off for this page, and the
        // order of networks comes from the configured priority.
        adRequestBuilder.setFanLive(adConfig.getFanBoolean("nt_checkip_live"))
                .setGadLive(adConfig.getGadBoolean("nt_checkip_live"))
                .setMvLive(false)
                .setFanId(adConfig.getFanStringOrEmpty("nt_checkip"))
                .setGadId(adConfig.getGadStringOrEmpty("nt_checkip"))
                .setNativeId(adConfig.getNativeId())
                .setAdnPriority(adConfig.getAdnPriority())
                .setAdRequest(AdRequestFactory.buildAdRequest())
                .setListener(new CheckIpNativeAdListener(this,this,"check_ip"))
                .build().load();

    }



    @OnClick(R.id.iv_back)
    public void actionBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound by the
        // time it returns.
        super.onCreate(savedInstanceState);
        // The guard stops a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layoutAdContainer.setVisibility(View.GONE);
        mTvActionbarTitle.setText(R.string.checkip_page_title);
        nativeAdMediaView.setListener(new GlideImageLoader(this));
        adConfig = AdConfig.getInstance(this);
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no VPN event can start a new lookup while the activity is
        // being torn down.
        EventBus.getDefault().unregister(this);
        if (ipTask != null) {
            ipTask.cancel(true);
        }
        super.onDestroy();

    }

    @Override
    protected int onLayout() {
        return R.layout.activity_checkip;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent();
    }

    @Subscribe
    public void onVPNConnectionStateChangedEvent(VpnStateHolder vpnStateHolder) {
        VPNConnectionState vpnConnectionState = vpnStateHolder.getVpnState();
        Log.d(tag, "onVPNConnectionStateChangedEvent: " + vpnConnectionState);
        // A null state is skipped even when the holder asks for a refresh.
        if (vpnConnectionState != null) {
            // Refetch on CONNECTED, or on any state when the holder asks for it.
            if (vpnConnectionState.equals(VPNConnectionState.CONNECTED) || vpnStateHolder.shouldRefreshIp()) {
                fetchIpData();
            }
        }
    }

    /**
     * Shows the spinner and starts a retry-specific lookup in place of the normal one; it does not
     * request a new ad.
     */
    @OnClick(R.id.btn_retry)
    public void retryCheck() {
        mViewErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        ipTask = new CheckIpRetryCallback(this);
        ipTask.execute();
    }
}
