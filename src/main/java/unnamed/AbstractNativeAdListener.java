/*
 * Records native ad events from the Facebook, Google, Mobvista and CloudTech SDK callbacks as
 * analytics events and logcat lines, using _nt_ prefixes and having no dismiss event. Load and
 * click callbacks call the empty onAdLoaded or onAdClicked hook first, so a subclass reacts before
 * the event is recorded; impressions only log. Each name is prefix + where + suffix, for example
 * "fan_nt_home_click".
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.util.Log;

import com.cloudtech.ads.core.CTAdvanceNative;
import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

public abstract class AbstractNativeAdListener implements NativeAdCallback {
    /**
     * Shared logcat tag, public unlike the name parts below.
     */
    public final static String TAG = "AdManager";

    private final String FAN = "fan_nt_";
    private final String GAD = "gad_nt_";
    private final String MVT = "mvt_nt_";
    private final String YM = "ym_nt_";
    private final String DAP = "dap_nt_";

    private final String SUCCESS = "_success";
    private final String IMPRESS = "_impress";
    private final String CLICK = "_click";
    private final String ERROR = "_error";

    private AppLogEvent appLogEvent;
    private String where;

    /**
     * The 1 to 25 character bound on where is a lint hint only; with "gad_nt_" and "_success" the
     * longest names reach 40 characters.
     */
    public AbstractNativeAdListener(@NonNull Context context, @NonNull @Size(min = 1, max = 25) String where) {
        AppLogEvent.init(context);
        appLogEvent = AppLogEvent.getInstance();
        this.where = where;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        onAdLoaded();

        Log.d(TAG, FAN + where + SUCCESS);

        appLogEvent.logEvent(FAN + where + SUCCESS);
    }

    @Override
    public void onAdImpression(NativeAd ad) {
        Log.d(TAG, FAN + where + IMPRESS);

        appLogEvent.logEvent(FAN + where + IMPRESS);
    }

    @Override
    public void onAdClicked(NativeAd ad) {
        onAdClicked();

        Log.d(TAG, FAN + where + CLICK);

        appLogEvent.logEvent(FAN + where + CLICK);
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad) {
        onAdLoaded();

        Log.d(TAG, GAD + where + SUCCESS);

        appLogEvent.logEvent(GAD + where + SUCCESS);
    }

    @Override
    public void onAdImpression(com.google.android.gms.ads.formats.NativeAd ad) {
        Log.d(TAG, GAD + where + IMPRESS);

        appLogEvent.logEvent(GAD + where + IMPRESS);
    }

    @Override
    public void onAdClicked(com.google.android.gms.ads.formats.NativeAd ad) {
        onAdClicked();

        Log.d(TAG, GAD + where + CLICK);

        appLogEvent.logEvent(GAD + where + CLICK);
    }

    @Override
    public void onAdFailedToLoad(LoaderBase baseLoader, String errorMessage, int errorCode) {
        if (baseLoader.isSet()) {
            switch (baseLoader.getPlatform()) {
                case ADMOB:
                    Log.d(TAG, GAD + where + ERROR + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(GAD + where + ERROR);
                    break;
                case FAN:
                    Log.d(TAG, FAN + where + ERROR + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(FAN + where + ERROR);
                    break;
                case MOBVISTA:
                    Log.d(TAG, MVT + where + ERROR + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(MVT + where + ERROR);
                    break;
                case YM:
                    Log.d(TAG, YM + where + ERROR + " - errorMessage: " + errorMessage + " - errorCode: " + errorCode);

                    appLogEvent.logEvent(YM + where + ERROR);
                    break;
            }
        }
    }

    @Override
    public void onAdLoaded(Campaign ad, MvNativeHandler handler) {
        onAdLoaded();

        Log.d(TAG, MVT + where + SUCCESS);

        appLogEvent.logEvent(MVT + where + SUCCESS);
    }

    @Override
    public void onAdImpression(MvNativeHandler handler, int resultCode) {
        Log.d(TAG, MVT + where + IMPRESS);

        appLogEvent.logEvent(MVT + where + IMPRESS);
    }

    @Override
    public void onAdClicked(Campaign ad) {
        onAdClicked();

        Log.d(TAG, MVT + where + CLICK);

        appLogEvent.logEvent(MVT + where + CLICK);
    }

    @Override
    public void onAdLoaded(CTAdvanceNative ad) {
        onAdLoaded();

        Log.d(TAG, YM + where + SUCCESS);

        appLogEvent.logEvent(YM + where + SUCCESS);
    }

    @Override
    public void onAdClicked(CTAdvanceNative ad) {
        onAdClicked();

        Log.d(TAG, YM + where + CLICK);

        appLogEvent.logEvent(YM + where + CLICK);
    }

    /**
     * Called by every load and click overload above, so subclasses can react without knowing which
     * SDK served the ad.
     */
    public void onAdLoaded() {}

    public void onAdClicked() {}
}
