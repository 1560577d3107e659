// Stand-in for Google Mobile Ads' NativeAppInstallAd: a plain ad whose texts are given by the
// stand-in mediation layer.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class NativeAppInstallAd extends NativeAd {
    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    /**
     * A fixed solid colour, where Google's getIcon gives the advertised app's icon.
     */
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5)));

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }
}
