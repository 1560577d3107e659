/*
 * Places native ads on the boost result screen. Each typed callback runs the base handling, then
 * passes the Facebook, Admob or Mobvista ad to a static binder on the result activity. The
 * no-argument callback shows the container and empties the AdChoices holder. Exceptions are
 * printed and swallowed, so a failed bind stays out of the ad SDK.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoostResult;

public class WifiBoostAdListener extends AbstractNativeAdListener{

    final WifiBoostResult result;

    public WifiBoostAdListener(WifiBoostResult result,
                               Context context,
                               String where){
        super(context, where);
        this.result = result;
    }

    @Override
    public void onAdLoaded() {
        try{
            super.onAdLoaded();
            // Unlike the home listener, this shows the container at once, with no exit-request
            // check.
            result.layoutAdContainer.setVisibility(View.VISIBLE);
            result.layoutAdChoice.removeAllViews();

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        try{
            super.onAdLoaded(ad);
            WifiBoostResult.bindFacebookAd(result, ad);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad) {
        try{
            super.onAdLoaded(ad);
            WifiBoostResult.bindAdmobAd(result, ad);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Campaign campaign, MvNativeHandler mvNativeHandler) {
        try{
            super.onAdLoaded(campaign, mvNativeHandler);
            WifiBoostResult.bindMobvistaAd(result, campaign, mvNativeHandler);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
