// Stand-in for Google Mobile Ads' NativeAppInstallAdView: the ad view of the app-install format.
package com.google.android.gms.ads.formats;

import android.content.Context;

public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }
}
