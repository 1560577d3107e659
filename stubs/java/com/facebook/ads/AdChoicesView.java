// Stand-in for Facebook Audience Network's AdChoicesView: a small plain view of its own size, like
// the real AdChoices icon, so the ad around it keeps its room.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    private static final int SIZE_DP = 20;

    /**
     * Both arguments are ignored; the Audience Network icon opens the ad's AdChoices page when
     * tapped.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(size, size);
    }
}
