// Stand-in for the ad mediation layer's interstitial loader: on the main thread it loads a plain
// interstitial from the first network that is on and has a placement id (each one before it that
// is on without an id is reported as failed); show() opens it full screen, and closing it reports
// the dismissal.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class InterstitialAdHandler {
    private final Context context;
    private final List<LoaderBase> loaders;
    private final boolean autoShow;
    private final InterstitialAdCallback listener;
    private InterstitialAd gadAd;
    private com.facebook.ads.InterstitialAd fanAd;
    private String text;

    InterstitialAdHandler(Context context, List<LoaderBase> loaders, boolean autoShow, InterstitialAdCallback listener) {
        this.context = context;
        this.loaders = loaders;
        this.autoShow = autoShow;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoaderBase loaded = LoaderBase.firstServing(loaders, new LoaderBase.Failure() {
                    @Override
                    public void onFailed(LoaderBase failed, String message, int code) {
                        listener.onAdFailedToLoad(failed, message, code);
                    }
                });
                if (loaded == null) {
                    return;
                }
                if (loaded.getPlatform() == LoaderBase.Platform.ADMOB) {
                    text = "AdMob interstitial " + loaded.getId();
                    gadAd = new InterstitialAd();
                    listener.onAdLoaded(gadAd);
                } else {
                    text = "Facebook interstitial " + loaded.getId();
                    fanAd = new com.facebook.ads.InterstitialAd();
                    listener.onAdLoaded(fanAd);
                }
                if (autoShow) {
                    show();
                }
            }
        });
    }

    public boolean isLoaded() {
        return gadAd != null || fanAd != null;
    }

    public void show() {
        if (!isLoaded()) {
            return;
        }
        final InterstitialAd gadAd = this.gadAd;
        final com.facebook.ads.InterstitialAd fanAd = this.fanAd;
        final boolean admob = gadAd != null;
        this.gadAd = null;
        this.fanAd = null;
        AdActivity.show(context, text, new AdActivity.Events() {
            @Override
            public void onShown() {
                if (admob) listener.onAdImpressed(gadAd); else listener.onAdImpressed(fanAd);
            }

            @Override
            public void onClicked() {
                if (admob) listener.onAdClicked(gadAd); else listener.onAdClicked(fanAd);
            }

            @Override
            public void onClosed() {
                if (admob) listener.onAdDismissed(gadAd); else listener.onAdDismissed(fanAd);
            }
        });
    }
}
