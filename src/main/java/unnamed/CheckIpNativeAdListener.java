/*
 * Shows a loaded native ad on the check-IP screen and keeps the base listener's logging. Each
 * typed overload first calls its base version, which runs the onAdLoaded hook below to reveal the
 * ad container and clear the ad-choice layout, then logs. It then hands the ad to the matching
 * activity show method.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;

public class CheckIpNativeAdListener extends AbstractNativeAdListener {
    final CheckIpActivity activity;

    public CheckIpNativeAdListener(CheckIpActivity activity, Context context, String where) {
        super(context, where);
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        try {
            super.onAdLoaded();

            activity.layoutAdContainer.setVisibility(View.VISIBLE);

            activity.layoutAdChoice.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        try {
            super.onAdLoaded(ad);

            CheckIpActivity.showFacebookAd(activity, ad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad) {
        try {
            super.onAdLoaded(ad);

            CheckIpActivity.showGoogleAd(activity, ad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Campaign ad, MvNativeHandler handler) {
        try {
            super.onAdLoaded(ad, handler);

            CheckIpActivity.showMobvistaAd(activity, ad, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
