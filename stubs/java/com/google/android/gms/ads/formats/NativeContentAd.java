// Stand-in for Google Mobile Ads' NativeContentAd: the stand-in loader serves app-install ads, so
// this format is only a type the app tests for.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract Image getLogo();
}
