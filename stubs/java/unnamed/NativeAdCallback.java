// Stand-in for the ad mediation layer's native-ad callback: one method per network and event.
package unnamed;

import com.cloudtech.ads.core.CTAdvanceNative;
import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

public interface NativeAdCallback {
    void onAdLoaded(NativeAd ad);

    void onAdImpression(NativeAd ad);

    void onAdClicked(NativeAd ad);

    void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad);

    void onAdImpression(com.google.android.gms.ads.formats.NativeAd ad);

    void onAdClicked(com.google.android.gms.ads.formats.NativeAd ad);

    void onAdFailedToLoad(LoaderBase baseLoader, String errorMessage, int errorCode);

    void onAdLoaded(Campaign ad, MvNativeHandler handler);

    void onAdImpression(MvNativeHandler handler, int resultCode);

    void onAdClicked(Campaign ad);

    void onAdLoaded(CTAdvanceNative ad);

    void onAdClicked(CTAdvanceNative ad);
}
