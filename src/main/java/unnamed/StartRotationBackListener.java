/*
 * When the final pulse ends, turns the rocket from 90 back to 0 degrees over 400 ms.
 * RotationUpdateListener applies each step, and AnimateOutEndListener then slides and fades the
 * rocket.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

class StartRotationBackListener extends AnimatorEndAdapter {

    final RocketAnimatorUpdateListener owner;

    StartRotationBackListener(RocketAnimatorUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(90, 0);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new RotationUpdateListener(this));
        valueAnimator.addListener(new AnimateOutEndListener(this));
        valueAnimator.start();
    }
}
