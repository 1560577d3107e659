package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.function.vpn.ResultConnectVPNActivity;

/**
 * Puts a loaded native ad into ResultConnectVPNActivity. Each callback runs the base handling
 * first and then binds the ad to the activity.
 */
public class ResultAdListener extends AbstractNativeAdListener {
    final ResultConnectVPNActivity activity;

    public ResultAdListener(ResultConnectVPNActivity activity, Context context, String where) {
        super(context, where);
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Any failure in the base handling or the view updates is printed and dropped, so the ad
        // callback never throws.
        try {
            super.onAdLoaded();
            this.activity.layoutAdContainer.setVisibility(View.VISIBLE);
            this.activity.layoutAdChoice.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        try {
            super.onAdLoaded(nativeAd);
            this.activity.bindFacebookAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd nativeAd) {
        try {
            super.onAdLoaded(nativeAd);
            this.activity.bindAdmobAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAdLoaded(Campaign mobvistaNativeAd, MvNativeHandler mvNativeHandler) {
        try {
            super.onAdLoaded(mobvistaNativeAd, mvNativeHandler);
            this.activity.bindMobvistaAd(mobvistaNativeAd, mvNativeHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
