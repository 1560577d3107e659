/*
 * Shows a summary after a VPN session. onCreate reads the launching intent's extras to show the
 * session time, the country flag and name, and upload/download totals. It also shows or hides the
 * rate card from a stored flag, fits the booster card to the current connection type, and starts a
 * native ad load. The ad request gets a ResultAdListener built with this activity. Each of the
 * three public bind methods fills the same title, body, call-to-action and media views from one
 * network's native ad type. Connectivity events refresh the booster card, and every navigation
 * action finishes this page.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn;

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
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity;
import com.cyrozo.vpnproxy.freevpn.view.VpnTextView;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AdConfig;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.CountryFlags;
import unnamed.GlideImageLoader;
import unnamed.ConnectivityChangeEvent;
import unnamed.ResultAdListener;
import unnamed.SharedPrefsManager;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResultConnectVPNActivity extends BaseActivity {
    @BindView(R.id.tv_time_value)
    TextView mTvTimeValue;
    @BindView(R.id.tv_updownload_value)
    TextView mTvUpDownload;
    @BindView(R.id.tv_actionbar_title)
    TextView mTitleActionbar;
    @BindView(R.id.iv_flag_connected)
    ImageView mIvFlag;
    @BindView(R.id.view_rate_app)
    View mViewRateApp;
    @BindView(R.id.layout_ad)
    ViewGroup layoutAd;
    @BindView(R.id.layout_ad_choice)
    public ViewGroup layoutAdChoice;
    @BindView(R.id.layout_ad_container)
    public ViewGroup layoutAdContainer;
    @BindView(R.id.native_ad_media_view)
    NativeAdMediaView nativeAdMediaView;
    @BindView(R.id.tv_ad_title)
    VpnTextView tvAdTitle;
    @BindView(R.id.tv_ad_body)
    VpnTextView tvAdBody;
    @BindView(R.id.tv_native_cta)
    TextView tvNativeCta;
    @BindView(R.id.native_cta)
    ImageView ivNativeCta;
    @BindView(R.id.iv_boost_wifi_icon)
    ImageView ivBoostWifiIcon;
    @BindView(R.id.tv_boost_wifi_description)
    TextView tvBoostWifiDescription;
    @BindView(R.id.bt_action_wifi_booster)
    TextView btActionWifiBooster;
    @BindView(R.id.tv_country_connected)
    TextView mTvCountryConnected;

    @Override
    protected int onLayout() {
        return R.layout.activity_result_connect_vpn;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTitleActionbar.setText(R.string.result_page_title);
        // The rate card stays visible until is_rated is stored as true, which actionRate does.
        mViewRateApp.setVisibility(SharedPrefsManager.getInstance(this).getBoolean("is_rated", false) ? View.GONE : View.VISIBLE);

        updateBoosterCard();
        showConnectionInfo();
        loadAds();

    }

    /**
     * On mobile data the card offers the speed test; otherwise it offers the Wi-Fi booster.
     * wifiBooster repeats this check to choose where a tap goes, so the label and the target
     * match.
     */
    private void updateBoosterCard() {
        if (AppUtils.isMobileConnected(this)) {
            btActionWifiBooster.setText(getString(R.string.speed_test_title));
            tvBoostWifiDescription.setText(getString(R.string.wifi_boost_rc_speed_test_msg));
            ivBoostWifiIcon.setImageResource(R.drawable.speed_test_cute);
        } else {
            btActionWifiBooster.setText(getString(R.string.result_boost_bt));
            tvBoostWifiDescription.setText(getString(R.string.result_boost_message));
            ivBoostWifiIcon.setImageResource(R.drawable.result_boost_wifi_cute);
        }
    }

    public void bindFacebookAd(NativeAd nativeAd) {
        nativeAdMediaView.bindAd(nativeAd, true, new GlideImageLoader(this));
        tvAdTitle.setText(nativeAd.getAdTitle());
        tvAdBody.setText(nativeAd.getAdBody());
        tvNativeCta.setText(nativeAd.getAdCallToAction());
        // A new AdChoicesView is added on every call. The media view, title, body and
        // call-to-action image listed next become the clickable parts of layoutAd.
        layoutAdChoice.addView(new AdChoicesView(this, nativeAd, true));
        nativeAd.registerViewForInteraction(layoutAd, Arrays.asList(nativeAdMediaView, tvAdTitle, tvAdBody, ivNativeCta));
    }

    public void bindAdmobAd(com.google.android.gms.ads.formats.NativeAd nativeAd) {
        // Only app-install and content ads are handled; any other subtype leaves the views
        // untouched. In both branches layoutAd is moved inside a platform ad view that fills the
        // container's width.
        if (nativeAd instanceof NativeAppInstallAd) {
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeAd;
            NativeAppInstallAdView adView = new NativeAppInstallAdView(this);
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvAdTitle.setText(nativeAppInstallAd.getHeadline());
            tvAdBody.setText(nativeAppInstallAd.getBody());
            tvNativeCta.setText(nativeAppInstallAd.getCallToAction());
            tvAdTitle.setSelected(true);
            // layoutAd can be added to the ad view only if it has no parent at that moment.
            // Clearing the container first detaches it when it sits directly in that container.
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(adView);
            adView.addView(layoutAd);
            // The headline, body and call-to-action views are registered before setNativeAd, which
            // comes last in each branch.
            adView.setHeadlineView(tvAdTitle);
            adView.setBodyView(tvAdBody);
            adView.setCallToActionView(ivNativeCta);
            nativeAdMediaView.bindAd(nativeAd, adView, true, true, new GlideImageLoader(this));
            adView.setNativeAd(nativeAd);
        } else if (nativeAd instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) nativeAd;
            NativeContentAdView nativeContentAdView = new NativeContentAdView(this);
            nativeContentAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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

    public void bindMobvistaAd(Campaign campaign, MvNativeHandler nativeHandler) {
        nativeAdMediaView.bindAd(campaign, new GlideImageLoader(this));
        tvAdTitle.setText(campaign.getAppName());
        tvAdBody.setText(campaign.getAppDesc());
        tvNativeCta.setText(campaign.getAdCall());
        // Registers the same views with the handler so taps on them count for this campaign.
        nativeHandler.registerView(layoutAd, Arrays.asList(tvAdTitle, tvAdBody, ivNativeCta, nativeAdMediaView), campaign);
    }

    private void loadAds() {
        AdConfig adConfig = AdConfig.getInstance(this);
        // The fan and gad networks are each enabled by their own nt_result_live flag, and mv is
        // always off here. The ids for both networks come from the nt_result key, and the listener
        // is tagged result.
        AdRequestBuilder adBuilder = new AdRequestBuilder(this)
                .setFanLive(adConfig.getFanBoolean("nt_result_live"))
                .setGadLive(adConfig.getGadBoolean("nt_result_live"))
                .setMvLive(false)
                .setFanId(adConfig.getFanStringOrEmpty("nt_result"))
                .setGadId(adConfig.getGadStringOrEmpty("nt_result"))
                .setNativeId(adConfig.getNativeId())
                .setAdnPriority(adConfig.getAdnPriority())
                .setAdRequest(AdRequestFactory.buildAdRequest())
                .setListener(new ResultAdListener(this, this, "result"));
        adBuilder.build().load();
    }

    private void showConnectionInfo() {
        // The launching intent must carry extras. getExtras returns null otherwise, and the reads
        // below would throw.
        Bundle bundle = getIntent().getExtras();

        //block dữ liệu thời gian phút vs giờ.
        long timeMiliUsed = bundle.getLong("time_used");
        // Splits the elapsed milliseconds into hours, then minutes of the remainder, then seconds
        // of what is left. For example, 3,725,000 ms gives 1 h, leaving 125,000 ms, which gives 2
        // min, leaving 5,000 ms, which gives 5 s, shown as 01:02:05. %02d pads to two digits but
        // does not cap, so 100 hours print as 100.
        long hours = TimeUnit.MILLISECONDS.toHours(timeMiliUsed);
        long minute = TimeUnit.MILLISECONDS.toMinutes(timeMiliUsed - TimeUnit.HOURS.toMillis(hours));
        long second = TimeUnit.MILLISECONDS.toSeconds(timeMiliUsed - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minute));
        String hh = String.format(Locale.getDefault(), "%02d", hours);
        String mm = String.format(Locale.getDefault(), "%02d", minute);
        String ss = String.format(Locale.getDefault(), "%02d", second);
        String format = hh.concat(":").concat(mm).concat(":").concat(ss);
        mTvTimeValue.setText(format);

        //ic flag quoc gia.
        String countryCode = bundle.getString("country_code");
        mIvFlag.setImageResource(CountryFlags.getFlagResource(countryCode));

        //Block dssl tai upload + tai xuong.
        StringBuilder builder = new StringBuilder();
        // Upload comes first, then a slash, then download. Each size is split into two parts that
        // are appended with no separator between them, and a missing extra counts as 0.
        String[] uploadSize = AppUtils.formatSizeParts(bundle.getLong("upload_data", 0));
        builder.append(uploadSize[0]).append(uploadSize[1]);
        String[] downloadSize = AppUtils.formatSizeParts(bundle.getLong("download_data", 0));
        builder.append("/").append(downloadSize[0]).append(downloadSize[1]);
        mTvUpDownload.setText(builder.toString());

        //hien thi ten quoc gia dang ket noi
        try {
            // An empty country_name shows the random-server label. A missing one makes getString
            // return null, and the NullPointerException from length is caught, leaving the text
            // view unchanged.
            if (bundle.getString("country_name").length() == 0) {
                mTvCountryConnected.setText(getString(R.string.server_list_random_server));
            } else {
                mTvCountryConnected.setText(bundle.getString("country_name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        finish();
    }

    @OnClick(R.id.view_rate_app)
    public void actionRate() {
        //chuyển hướng người dùng đến trang rate.
        AppUtils.openPlayStore(this, getPackageName());
        // Stored before finishing, whether or not the user actually rates, so later result pages
        // hide the rate card.
        SharedPrefsManager.getInstance(this).putBoolean("is_rated", true);
        finish();
    }

    @OnClick(R.id.view_check_ip)
    public void checkIp() {
        startActivity(new Intent(this, CheckIpActivity.class));
        finish();
    }

    @OnClick(R.id.view_connect_other_country)
    public void connectOtherCountry() {
        // Opens the server list with the auto_connect extra set to true. Like the other actions,
        // this page then finishes, so pressing back does not return to it.
        startActivity(new Intent(this, ServerListActivity.class).putExtra("auto_connect", true));
        finish();
    }

    @OnClick(R.id.view_wifi_booster)
    public void wifiBooster() {
        Intent intent = new Intent(this, WifiBoosterActivity.class);
        // Uses the same mobile-data test as updateBoosterCard, so a card labelled for the speed
        // test opens SpeedTestActivity instead of WifiBoosterActivity.
        if (AppUtils.isMobileConnected(this)) {
            intent.setClass(this, SpeedTestActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void onConnectivityChangedEvent(ConnectivityChangeEvent networkChangeEvent) {
        updateBoosterCard();
    }

    @Override
    protected void onDestroy() {
        // Unregistered here to match the registration in onCreate, so the booster card keeps
        // updating while the page is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
