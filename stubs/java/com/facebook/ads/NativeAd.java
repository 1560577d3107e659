// Stand-in for Facebook Audience Network's NativeAd (4.x API): a plain ad whose texts are given by
// the stand-in mediation layer; registered views report clicks through onClick().
package com.facebook.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String title;
    private final String body;
    private final String callToAction;
    /**
     * A fixed solid colour; Audience Network's getAdIcon gives an Image holding the URL of the
     * advertiser's icon.
     */
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0x3B, 0x59, 0x98)));

    public NativeAd(String title, String body, String callToAction) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image != null) {
            imageView.setImageDrawable(image.drawable);
        }
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd.this.onClick();
                }
            });
        }
        // Counts the impression at registration, while Audience Network counts it once the view is
        // on screen.
        onImpression();
    }

    /** Hooks for the loader that made the ad. */
    protected void onClick() {}

    protected void onImpression() {}

    public static class Image {
        final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
