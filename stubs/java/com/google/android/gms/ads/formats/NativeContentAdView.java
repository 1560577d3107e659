// Stand-in for Google Mobile Ads' NativeContentAdView: the ad view of the content format.
package com.google.android.gms.ads.formats;

import android.content.Context;

public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context) {
        super(context);
    }
}
