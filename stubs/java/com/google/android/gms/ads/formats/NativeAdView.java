// Stand-in for Google Mobile Ads' formats.NativeAdView: a frame whose headline, body and
// call-to-action views report clicks to the ad set on it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        assetViews.add(view);
    }

    public void setBodyView(View view) {
        assetViews.add(view);
    }

    public void setCallToActionView(View view) {
        assetViews.add(view);
    }

    public void setNativeAd(final NativeAd nativeAd) {
        for (View view : assetViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeAd.onClick();
                }
            });
        }
        // Counts the impression as soon as the ad is set, not when Google's SDK sees the view on
        // screen.
        nativeAd.onImpression();
    }
}
