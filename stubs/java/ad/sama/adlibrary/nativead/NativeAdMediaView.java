// Stand-in for the ad library's NativeAdMediaView: a plain frame for the ad's media. The stand-in
// ads carry no media, so binding shows nothing more and loads no image.
package ad.sama.adlibrary.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.mobvista.msdk.out.Campaign;

import unnamed.ImageLoaderCallback;

public class NativeAdMediaView extends FrameLayout {

    public NativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ImageLoaderCallback imageLoader) {
    }

    public void bindAd(NativeAd nativeAd, boolean autoPlay, ImageLoaderCallback imageLoader) {
    }

    public void bindAd(com.google.android.gms.ads.formats.NativeAd nativeAd, View adView, boolean autoPlay,
                       boolean showImage, ImageLoaderCallback imageLoader) {
    }

    public void bindAd(Campaign campaign, ImageLoaderCallback imageLoader) {
    }
}
