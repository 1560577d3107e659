// Stand-in for the ad mediation layer's native-ad loader: on the main thread it serves a plain ad
// from the first network that is on and has a placement id (its texts made from that id), reports
// each network before it that is on without an id as failed, and passes clicks and impressions to
// the callback.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;

public class NativeAdHandler {
    private final List<LoaderBase> loaders;
    private final NativeAdCallback listener;

    NativeAdHandler(List<LoaderBase> loaders, NativeAdCallback listener) {
        this.loaders = loaders;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoaderBase loader = LoaderBase.firstServing(loaders, new LoaderBase.Failure() {
                    @Override
                    public void onFailed(LoaderBase failed, String message, int code) {
                        listener.onAdFailedToLoad(failed, message, code);
                    }
                });
                if (loader != null) {
                    serve(loader.getPlatform(), loader.getId());
                }
            }
        });
    }

    private void serve(LoaderBase.Platform platform, String id) {
        String body = "Stand-in ad for placement " + id;
        switch (platform) {
            case FAN:
                listener.onAdLoaded(new NativeAd("Facebook ad " + id, body, "Learn more") {
                    @Override
                    protected void onClick() {
                        listener.onAdClicked(this);
                    }

                    @Override
                    protected void onImpression() {
                        listener.onAdImpression(this);
                    }
                });
                break;
            case ADMOB:
                listener.onAdLoaded(new NativeAppInstallAd("AdMob ad " + id, body, "Install") {
                    @Override
                    protected void onClick() {
                        listener.onAdClicked(this);
                    }

                    @Override
                    protected void onImpression() {
                        listener.onAdImpression(this);
                    }
                });
                break;
            case MOBVISTA:
                listener.onAdLoaded(new Campaign("Mobvista ad " + id, body, "Install"), new MvNativeHandler() {
                    @Override
                    protected void onClick(Campaign campaign) {
                        listener.onAdClicked(campaign);
                    }

                    @Override
                    protected void onImpression() {
                        listener.onAdImpression(this, 0);
                    }
                });
                break;
        }
    }
}
