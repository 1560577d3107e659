// Stand-in for the ad mediation layer's interstitial callback: one method per network and event.
package unnamed;

import com.cloudtech.ads.core.CTNative;
import com.facebook.ads.InterstitialAd;
import com.mobvista.msdk.out.MVInterstitialHandler;

public interface InterstitialAdCallback {
    void onAdLoaded(com.google.android.gms.ads.InterstitialAd ad);

    void onAdImpressed(com.google.android.gms.ads.InterstitialAd ad);

    void onAdClicked(com.google.android.gms.ads.InterstitialAd ad);

    void onAdDismissed(com.google.android.gms.ads.InterstitialAd ad);

    void onAdLoaded(InterstitialAd ad);

    void onAdImpressed(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdDismissed(InterstitialAd ad);

    void onAdFailedToLoad(LoaderBase baseLoader, String errorMessage, int errorCode);

    void onAdLoaded(CTNative ad);

    void onAdClicked(CTNative ad);

    void onAdDismissed(CTNative ad);

    void onAdLoaded(MVInterstitialHandler ad);

    void onAdClicked(MVInterstitialHandler ad);

    void onAdDismissed(MVInterstitialHandler ad);
}
