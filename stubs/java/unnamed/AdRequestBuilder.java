// Stand-in for the ad mediation layer's native-ad request builder: which networks are on, their
// placement ids, the order to try them in and the callback.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;

public class AdRequestBuilder {
    private boolean fanLive;
    private boolean gadLive;
    private boolean mvLive;
    private String fanId;
    private String gadId;
    private String nativeId;
    private String adnPriority;
    private NativeAdCallback listener;

    public AdRequestBuilder(Context context) {
    }

    public AdRequestBuilder setFanLive(boolean live) {
        this.fanLive = live;
        return this;
    }

    public AdRequestBuilder setGadLive(boolean live) {
        this.gadLive = live;
        return this;
    }

    public AdRequestBuilder setMvLive(boolean live) {
        this.mvLive = live;
        return this;
    }

    public AdRequestBuilder setFanId(String id) {
        this.fanId = id;
        return this;
    }

    public AdRequestBuilder setGadId(String id) {
        this.gadId = id;
        return this;
    }

    public AdRequestBuilder setNativeId(String id) {
        this.nativeId = id;
        return this;
    }

    public AdRequestBuilder setAdnPriority(String priority) {
        this.adnPriority = priority;
        return this;
    }

    public AdRequestBuilder setAdRequest(AdRequest adRequest) {
        return this;
    }

    public AdRequestBuilder setListener(NativeAdCallback listener) {
        this.listener = listener;
        return this;
    }

    public NativeAdHandler build() {
        return new NativeAdHandler(LoaderBase.inPriority(Arrays.asList(
                new LoaderBase(LoaderBase.Platform.FAN, fanLive, fanId),
                new LoaderBase(LoaderBase.Platform.ADMOB, gadLive, gadId),
                new LoaderBase(LoaderBase.Platform.MOBVISTA, mvLive, nativeId)), adnPriority), listener);
    }
}
