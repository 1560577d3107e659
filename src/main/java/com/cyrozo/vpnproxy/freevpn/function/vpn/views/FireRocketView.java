/*
 * Shows a rocket image with a frame-by-frame fire animation. startFire makes the view visible and
 * runs an AnimationDrawable loaded from a drawable resource. stopFire halts that animation, swaps
 * in a still image and hides the view. The view starts invisible, so nothing shows until startFire
 * runs.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import free.turbomaster.unblock.proxy.pro.R;

public class FireRocketView extends RelativeLayout {

    private AnimationDrawable mFireAnimation;
    private boolean fireStarted;
    public ImageView rocket_img;

    public FireRocketView(Context context) {
        super(context);
        init(context);
    }

    public FireRocketView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public FireRocketView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FireRocketView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors end here. rocket_view_fire must exist in the inflated layout, or the
     * later calls on rocket_img throw NullPointerException.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_rocket_fire, this);
        setVisibility(View.INVISIBLE);
        rocket_img = (ImageView) findViewById(R.id.rocket_view_fire);
    }

    public void startFire() {
        if (!fireStarted) {
            fireStarted = true;
        }
        setVisibility(View.VISIBLE);
        // The resource is set again on each call, replacing the still image that stopFire left.
        // The cast below needs this drawable to be an AnimationDrawable, or it throws
        // ClassCastException.
        rocket_img.setImageResource(R.drawable.anim_create_net_rocket_fire_animation);
        this.mFireAnimation = (AnimationDrawable) this.rocket_img.getDrawable();
        this.mFireAnimation.start();
        this.rocket_img.setAlpha(1.0f);
        this.rocket_img.setVisibility(View.VISIBLE);
    }

    /**
     * Works without a prior startFire. In that case mFireAnimation is null, so only the image swap
     * and the hiding run.
     */
    public void stopFire() {
        if (mFireAnimation != null) {
            mFireAnimation.stop();
            mFireAnimation = null;
        }
        this.rocket_img.setImageResource(R.drawable.ic_main_create_net_fire);
        setVisibility(View.INVISIBLE);
    }
}
