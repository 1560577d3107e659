// Stand-in for the ad mediation layer's interstitial request builder: which networks are on, their
// placement ids, whether the ad shows as soon as it loads, and the callback.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;

public class InterstitialAdBuilder {
    private final Context context;
    private boolean gadLive;
    private boolean fanLive;
    private boolean mvLive;
    private boolean autoShow;
    private String gadId;
    private String fanId;
    private InterstitialAdCallback listener;

    public InterstitialAdBuilder(Context context) {
        this.context = context;
    }

    public InterstitialAdBuilder setGadLive(boolean live) {
        this.gadLive = live;
        return this;
    }

    public InterstitialAdBuilder setFanLive(boolean live) {
        this.fanLive = live;
        return this;
    }

    public InterstitialAdBuilder setMvLive(boolean live) {
        this.mvLive = live;
        return this;
    }

    public InterstitialAdBuilder setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
        return this;
    }

    public InterstitialAdBuilder setAdRequest(AdRequest adRequest) {
        return this;
    }

    public InterstitialAdBuilder setGadId(String id) {
        this.gadId = id;
        return this;
    }

    public InterstitialAdBuilder setFanId(String id) {
        this.fanId = id;
        return this;
    }

    public InterstitialAdBuilder setListener(InterstitialAdCallback listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialAdHandler build() {
        return new InterstitialAdHandler(context, Arrays.asList(
                new LoaderBase(LoaderBase.Platform.ADMOB, gadLive, gadId),
                new LoaderBase(LoaderBase.Platform.FAN, fanLive, fanId),
                new LoaderBase(LoaderBase.Platform.MOBVISTA, mvLive, null)), autoShow, listener);
    }
}
