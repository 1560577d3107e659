/*
 * Receives native-ad load callbacks for the booster home screen. Each typed callback runs the base
 * handling, then hands the Facebook, Google or Mobvista ad to a static binder on the activity. The
 * no-argument callback instead prepares the container and records that an ad is loaded. Every
 * callback catches and prints its exceptions, so a failed bind never escapes into the ad SDK.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;

public class HomeAdListener extends AbstractNativeAdListener{

    final WifiBoosterHomeActivity activity;

    public HomeAdListener(WifiBoosterHomeActivity activity,
                          Context context,
                          String where){
        super(context, where);
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        try {
            super.onAdLoaded();

            // Clears any AdChoices view left from a previous ad before the new one is bound.
            activity.layoutAdChoice.removeAllViews();
            WifiBoosterHomeActivity.setAdLoaded(activity, true);

            // The container is shown here only if exit was already requested, which
            // HomeInitRunnable sets; otherwise its visibility is left unchanged.
            if(WifiBoosterHomeActivity.isExitRequested(activity)){
                activity.layoutAdContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        try{
            super.onAdLoaded(ad);
            WifiBoosterHomeActivity.bindFacebookAdFor(activity, ad);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad) {
        try{
            super.onAdLoaded(ad);
            WifiBoosterHomeActivity.bindGoogleNativeAdFor(activity, ad);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Campaign campaign, MvNativeHandler mvNativeHandler) {
        try{
            super.onAdLoaded(campaign, mvNativeHandler);
            WifiBoosterHomeActivity.bindMobvistaCampaignFor(activity, campaign, mvNativeHandler);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
