/*
 * Builds view animations with two Android APIs: property animators (ObjectAnimator, AnimatorSet,
 * PropertyValuesHolder), which change real view properties, and the older view Animation class,
 * used here for alpha fades. The holder factories each wrap one property's value list.
 * animateWithHolders, animateWithInterpolator and scaleAnimator merge those holders into a single
 * ObjectAnimator, and playTogetherWith and withStartDelay wrap or adjust animators that already
 * exist. Every method except pulse only builds the animation and returns it, so the caller must
 * start it. pulse starts its own set. The fade builders attach an AnimEndListener as the Animation
 * listener when one is passed.
 */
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

public class AnimatorHelper {
    /**
     * Scales both axes from 0 to 1 and leaves alpha untouched.
     */
    public static Animator scaleIn(View view) {
        return scaleAnimator(view, 0.0f, 1.0f);
    }

    /**
     * Makes the view visible first so the loop can be seen. It then runs alpha 0 to 1 to 0
     * together with scale 0.5 to 2 on both axes, in 2000 ms cycles that repeat forever after the
     * given delay. The returned set is already running and keeps looping until the caller cancels
     * it.
     */
    public static AnimatorSet pulse(View view, long delay) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f);
        // RESTART makes each cycle start again from the first value instead of playing backwards.
        // Alpha ends every cycle at 0 again through its keyframes, while scale jumps from 2 back
        // to 0.5.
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
        // The set's duration replaces each child's duration, so all three animators share one 2000
        // ms cycle and stay in step.
        animatorSet.setDuration(2000);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Both holders get the same values array, so X and Y scale stay equal on every frame. For
     * example, values 0 and 1 grow the view evenly from nothing to full size.
     */
    public static Animator scaleAnimator(View view, float... values) {
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder(values), scaleYHolder(values));
    }

    public static PropertyValuesHolder scaleXHolder(float... values) {
        return PropertyValuesHolder.ofFloat("scaleX", values);
    }

    public static PropertyValuesHolder alphaHolder(float... values) {
        return PropertyValuesHolder.ofFloat("alpha", values);
    }

    public static PropertyValuesHolder scaleYHolder(float... values) {
        return PropertyValuesHolder.ofFloat("scaleY", values);
    }

    public static PropertyValuesHolder translationYHolder(float... values) {
        return PropertyValuesHolder.ofFloat("translationY", values);
    }

    /**
     * All holders run on one animator, so every listed property shares a single timeline, duration
     * and interpolator.
     */
    public static Animator animateWithHolders(View view, PropertyValuesHolder... holders) {
        return ObjectAnimator.ofPropertyValuesHolder(view, holders);
    }

    public static Animator animateWithInterpolator(View view, Interpolator interpolator, PropertyValuesHolder... holders) {
        Animator animator = animateWithHolders(view, holders);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * A non-null interpolator set on the AnimatorSet is applied to each child when the set starts,
     * replacing the child's own interpolator.
     */
    public static Animator playTogetherWith(TimeInterpolator timeInterpolator, Animator... animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(timeInterpolator);
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /**
     * Returns the same animator, so the call can be nested inside playTogetherWith or another
     * builder.
     */
    public static Animator withStartDelay(Animator animator, long delay) {
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * Fades from alpha fraction to 1. Duration shrinks with the distance left, so speed matches a
     * full fade of fullDuration ms. Example: 0.25 and 400 give 300 ms. A null listener is allowed.
     */
    public static Animation fadeInFrom(float fraction, long fullDuration, AnimEndListener animEndListener) {
        // At fraction 1 the computed duration is 0 ms, and the view goes straight to full opacity.
        AlphaAnimation alphaAnimation = new AlphaAnimation(fraction, 1.0f);
        // A factor of 1.5 makes the fade start slower and end faster than the default accelerate
        // curve.
        alphaAnimation.setInterpolator(new AccelerateInterpolator(1.5f));
        // The cast to long drops any fractional milliseconds from the scaled duration.
        alphaAnimation.setDuration((long) ((1.0f - fraction) * fullDuration));
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }

    /**
     * Full fade from 0 to 1 over duration ms.
     */
    public static Animation fadeInFor(int duration, AnimEndListener animEndListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Uses the same 1.5 curve as fadeInFrom, so partial and full fade-ins look alike.
        alphaAnimation.setInterpolator(new AccelerateInterpolator(1.5f));
        alphaAnimation.setDuration(duration);
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }

    /**
     * Starts at 1 - fraction and fades to 0 over the remaining share of fullDuration. Example:
     * 0.25 and 400 run from 0.75 over 300 ms.
     */
    public static Animation fadeOutFrom(float fraction, long fullDuration, AnimEndListener animEndListener) {
        // The start alpha is 1 - fraction, so fraction measures how much of the fade-out has
        // already happened. The duration below shrinks by the same share.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f - fraction, 0.0f);
        // The default accelerate factor of 1 follows a t squared curve, so the fade-out is gentler
        // at the start than the 1.5 curve used for fade-ins.
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration((long) ((1.0f - fraction) * fullDuration));
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }

    /**
     * Full fade from 1 to 0 over duration ms.
     */
    public static Animation fadeOutFor(int duration, AnimEndListener animEndListener) {
        // Uses the same curve as fadeOutFrom, so full and partial fade-outs match.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(duration);
        if (animEndListener != null) {
            alphaAnimation.setAnimationListener(animEndListener);
        }
        return alphaAnimation;
    }
}
