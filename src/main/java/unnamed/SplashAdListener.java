/*
 * Routes native ad events of the splash screen into SplashActivity. Each network's loaded ad
 * passes through the base listener first and then goes to the matching show method. A click marks
 * that the main screen should open on resume, and the plain onAdLoaded marks the splash ad
 * visible. Load failures are left to the base listener.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.SplashActivity;

/**
 * Native ad listener of the splash screen.
 */
public class SplashAdListener extends AbstractNativeAdListener {

    final SplashActivity activity;

    public SplashAdListener(SplashActivity activity, Context context, String where) {
        super(context, where);
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        //when user opens ads, wait for return to activity, and check ads is opened
        //to proceed to Main Activity
        SplashActivity.setOpenMainOnResume(activity, true);
    }

    @Override
    public void onAdFailedToLoad(LoaderBase baseLoader, String errorMessage, int errorCode) {
        super.onAdFailedToLoad(baseLoader, errorMessage, errorCode);
    }

    @Override
    public void onAdLoaded() {
        SplashActivity.setSplashAdVisible(activity, true);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        try {
            // The base handling runs before the ad is shown; an exception from either step is
            // printed and swallowed, so a failing ad does not stop the splash.
            super.onAdLoaded(nativeAd);
            SplashActivity.showFacebookNativeAd(activity, nativeAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd nativeAd) {
        try {
            super.onAdLoaded(nativeAd);
            SplashActivity.showGoogleNativeAd(activity, nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Campaign campaign, MvNativeHandler nativeAd) {
        try {
            super.onAdLoaded(campaign, nativeAd);
            // Mobvista supplies the campaign and the handler separately, and the show method takes
            // them handler first.
            SplashActivity.showMobvistaNativeAd(activity, nativeAd, campaign);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
