package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

/**
 * Static helpers for building property and view animations. Callers start the returned animators
 * themselves, except pulse.
 */
public class AnimatorHelper {
    /**
     * Despite the name, this scales both axes from 0 to 1 and leaves alpha untouched.
     */
    public static Animator fadeIn(View view) {
        return scaleAnimator(view, 0.0f, 1.0f);
    }

    /**
     * Makes the view visible and starts at once. Alpha goes 0, 1, 0 while scale grows from 0.5 to
     * 2 every 2000 ms, repeating forever. The set never ends on its own, so keep the returned set
     * to cancel it.
     */
    public static AnimatorSet pulse(View view, long delay) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 2.0f);
        scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 2.0f);
        scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        // The set's duration overrides each child's duration.
        animatorSet.setDuration(2000);
        // The delay applies once, before the first cycle, not between repeats.
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * The same values go to X and Y, so the aspect ratio is kept.
     */
    public static Animator scaleAnimator(View view, float... fArr) {
        return ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleXHolder(fArr), scaleYHolder(fArr)});
    }

    public static PropertyValuesHolder scaleXHolder(float... fArr) {
        return PropertyValuesHolder.ofFloat("scaleX", fArr);
    }

    public static PropertyValuesHolder alphaHolder(float... fArr) {
        return PropertyValuesHolder.ofFloat("alpha", fArr);
    }

    public static PropertyValuesHolder scaleYHolder(float... fArr) {
        return PropertyValuesHolder.ofFloat("scaleY", fArr);
    }

    public static PropertyValuesHolder translationYHolder(float... fArr) {
        return PropertyValuesHolder.ofFloat("translationY", fArr);
    }

    public static Animator animateWithHolders(View view, PropertyValuesHolder... propertyValuesHolderArr) {
        return ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolderArr);
    }

    public static Animator animateWithInterpolator(View view, Interpolator interpolator, PropertyValuesHolder... propertyValuesHolderArr) {
        Animator animatorAnimateWithHolders = animateWithHolders(view, propertyValuesHolderArr);
        animatorAnimateWithHolders.setInterpolator(interpolator);
        return animatorAnimateWithHolders;
    }

    /**
     * The set's interpolator is applied to every child animator.
     */
    public static Animator playTogetherWith(TimeInterpolator timeInterpolator, Animator... animatorArr) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(timeInterpolator);
        animatorSet.playTogether(animatorArr);
        return animatorSet;
    }

    /**
     * Mutates and returns the same animator for chaining.
     */
    public static Animator withStartDelay(Animator animator, long j) {
        animator.setStartDelay(j);
        return animator;
    }

    /**
     * Fades from alpha f to 1. Duration shrinks with the distance left, so speed matches a full
     * fade of j ms. Example: f 0.25 and j 400 give 300 ms. A null listener is allowed.
     */
    public static Animation fadeInFrom(float f, long j, AnimEndListener animEndListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator(1.5f));
        alphaAnimation.setDuration((long) ((1.0f - f) * j));
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }

    /**
     * Full fade from 0 to 1 over i ms.
     */
    public static Animation fadeInFor(int i, AnimEndListener animEndListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator(1.5f));
        alphaAnimation.setDuration(i);
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }

    /**
     * Starts at 1 - f and fades to 0 over the remaining share of j. Example: f 0.25 and j 400 run
     * from 0.75 over 300 ms.
     */
    public static Animation fadeOutFrom(float f, long j, AnimEndListener animEndListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f - f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration((long) ((1.0f - f) * j));
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }

    /**
     * Full fade from 1 to 0 over i ms.
     */
    public static Animation fadeOutFor(int i, AnimEndListener animEndListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(i);
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }
}
