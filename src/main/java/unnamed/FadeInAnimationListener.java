/*
 * Animation callback that makes a hidden view visible as soon as its animation begins.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterHomeActivity;

/**
 * Shows the hidden view as its fade-in starts.
 */
public class FadeInAnimationListener implements Animation.AnimationListener {
    final WifiBoosterHomeActivity activity;
    final View view;

    public FadeInAnimationListener(WifiBoosterHomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set at start, not end, so the view is on screen for the whole fade instead of appearing
        // only after it.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The end and repeat callbacks do nothing, because visibility is already settled at start.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
