/*
 * Turns interstitial callbacks from several ad SDKs into analytics events and logcat lines, then
 * lets subclasses react through three empty hooks. Each SDK-typed callback builds an event name as
 * platform prefix + where + outcome suffix, writes it under the AdManager tag and passes it to the
 * shared AppLogEvent instance. Load, click and dismiss callbacks call the matching hook first;
 * impressions only log. Load failures from every SDK arrive through one method, which takes its
 * prefix from the loader's platform.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.util.Log;

import com.cloudtech.ads.core.CTNative;
import com.facebook.ads.InterstitialAd;
import com.mobvista.msdk.out.MVInterstitialHandler;

public abstract class AbstractInterstitialAdListener implements InterstitialAdCallback {
    /**
     * With where = "home" a Google load becomes "gad_it_home_success". A seven-character prefix,
     * where at its 25-character limit and "_success" or "_dismiss" give the longest names: 40
     * characters.
     */
    private final String fanPrefix = "fan_it_";
    private final String gadPrefix = "gad_it_";
    private final String mvtPrefix = "mvt_it_";
    private final String ymPrefix = "ym_it_";
    private final String dapPrefix = "dap_it_";

    private final String successSuffix = "_success";
    private final String impressSuffix = "_impress";
    private final String clickSuffix = "_click";
    private final String dismissSuffix = "_dismiss";
    private final String errorSuffix = "_error";

    private AppLogEvent appLogEvent;
    private String where;

    public AbstractInterstitialAdListener(@NonNull Context context, @NonNull @Size(min = 1, max = 25) String where) {
        AppLogEvent.init(context);
        appLogEvent = AppLogEvent.getInstance();
        this.where = where;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.InterstitialAd ad) {
        // The hook runs before logging, so a subclass hook that throws stops the event from being
        // recorded.
        onAdLoaded();

        Log.d("AdManager", gadPrefix + where + successSuffix);

        appLogEvent.logEvent(gadPrefix + where + successSuffix);
    }

    @Override
    public void onAdImpressed(com.google.android.gms.ads.InterstitialAd ad) {
        // Impressions only log; no hook is called for them.
        Log.d("AdManager", gadPrefix + where + impressSuffix);

        appLogEvent.logEvent(gadPrefix + where + impressSuffix);
    }

    @Override
    public void onAdClicked(com.google.android.gms.ads.InterstitialAd ad) {
        onAdClicked();

        Log.d("AdManager", gadPrefix + where + clickSuffix);

        appLogEvent.logEvent(gadPrefix + where + clickSuffix);
    }

    @Override
    public void onAdDismissed(com.google.android.gms.ads.InterstitialAd ad) {
        onAdDismissed();

        Log.d("AdManager", gadPrefix + where + dismissSuffix);

        appLogEvent.logEvent(gadPrefix + where + dismissSuffix);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        onAdLoaded();

        Log.d("AdManager", fanPrefix + where + successSuffix);

        appLogEvent.logEvent(fanPrefix + where + successSuffix);
    }

    @Override
    public void onAdImpressed(InterstitialAd ad) {
        Log.d("AdManager", fanPrefix + where + impressSuffix);

        appLogEvent.logEvent(fanPrefix + where + impressSuffix);
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        onAdClicked();

        Log.d("AdManager", fanPrefix + where + clickSuffix);

        appLogEvent.logEvent(fanPrefix + where + clickSuffix);
    }

    @Override
    public void onAdDismissed(InterstitialAd ad) {
        onAdDismissed();

        Log.d("AdManager", fanPrefix + where + dismissSuffix);

        appLogEvent.logEvent(fanPrefix + where + dismissSuffix);
    }

    @Override
    public void onAdFailedToLoad(LoaderBase baseLoader, String errorMessage, int errorCode) {
        if (baseLoader.isSet()) {
            switch (baseLoader.getPlatform()) {
                case ADMOB:
                    Log.d("AdManager", gadPrefix + where + errorSuffix + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(gadPrefix + where + errorSuffix);
                    break;
                case FAN:
                    Log.d("AdManager", fanPrefix + where + errorSuffix + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(fanPrefix + where + errorSuffix);
                    break;
                case MOBVISTA:
                    Log.d("AdManager", mvtPrefix + where + errorSuffix + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(mvtPrefix + where + errorSuffix);
                    break;
                case YM:
                    Log.d("AdManager", ymPrefix + where + errorSuffix + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(ymPrefix + where + errorSuffix);
                    break;
            }
        }
    }

    @Override
    public void onAdLoaded(CTNative ad) {
        onAdLoaded();

        Log.d("AdManager", ymPrefix + where + successSuffix);

        appLogEvent.logEvent(ymPrefix + where + successSuffix);
    }

    @Override
    public void onAdClicked(CTNative ad) {
        onAdClicked();

        Log.d("AdManager", ymPrefix + where + clickSuffix);

        appLogEvent.logEvent(ymPrefix + where + clickSuffix);
    }

    @Override
    public void onAdDismissed(CTNative ad) {
        onAdDismissed();

        Log.d("AdManager", ymPrefix + where + dismissSuffix);

        appLogEvent.logEvent(ymPrefix + where + dismissSuffix);
    }

    @Override
    public void onAdLoaded(MVInterstitialHandler ad) {
        onAdLoaded();

        Log.d("AdManager", mvtPrefix + where + successSuffix);

        appLogEvent.logEvent(mvtPrefix + where + successSuffix);
    }

    @Override
    public void onAdClicked(MVInterstitialHandler ad) {
        onAdClicked();

        Log.d("AdManager", mvtPrefix + where + clickSuffix);

        appLogEvent.logEvent(mvtPrefix + where + clickSuffix);
    }

    @Override
    public void onAdDismissed(MVInterstitialHandler ad) {
        onAdDismissed();

        Log.d("AdManager", mvtPrefix + where + dismissSuffix);

        appLogEvent.logEvent(mvtPrefix + where + dismissSuffix);
    }

    /**
     * The hooks receive no SDK object, so a subclass that needs the ad itself must override a
     * typed overload instead.
     */
    public void onAdLoaded() {}

    public void onAdClicked() {}

    public void onAdDismissed() {}
}
