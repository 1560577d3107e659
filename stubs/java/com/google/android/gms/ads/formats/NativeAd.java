// Stand-in for Google Mobile Ads' formats.NativeAd (pre-20 API): base of the two native formats;
// its ad view reports clicks through onClick().
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    /** Hooks for the loader that made the ad. */
    protected void onClick() {}

    protected void onImpression() {}

    /**
     * Built from a drawable and without a URI, unlike Google's abstract Image.
     */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
