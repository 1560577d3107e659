/*
 * Adapter over Animation.AnimationListener, so subclasses such as the earth-view listeners
 * override only onAnimationEnd and still satisfy the interface.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * View-animation listener with empty methods; subclasses override only the callbacks they need.
 */
public abstract class AnimEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
