/*
 * Moves the rocket around a circle on each frame of a float animator whose value is an angle in
 * degrees, and stores the point, angle, arc sweep and progress on the view. Once the angle passes
 * 600, or the down flag is already set, it stops orbiting. It then hands over to a pulse animator
 * that runs on to 630. RocketEndUpdateListener moves the rocket during that pulse, and
 * StartRotationBackListener starts the exit sequence.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class RocketAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RocketReceiverView view;

    public RocketAnimatorUpdateListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs Float values, so the driving animator must come from ofFloat.
        float value = (float) animation.getAnimatedValue();
        RocketReceiverView.setPathPoints(view, view.pointOnCircle(view.getWidth() / 2, view.getHeight() / 2, RocketReceiverView.getRadius(view), value));
        RocketReceiverView.setAngle(view ,value);
        // Sweep and progress lag the angle by 270: an angle of 450 gives a sweep of 180 and a
        // progress of 0.5.
        RocketReceiverView.setSweepDegrees(view, (int) (Math.floor(value) - 270));
        RocketReceiverView.setProgress(view, RocketReceiverView.getSweepDegrees(view) / 360f);

        if (value > 600) {
            RocketReceiverView.setDownRocket(view, true);
        }

        if (!RocketReceiverView.isDownRocket(view)) {
            // Centers the rocket image on the path point by subtracting half its size.
            RocketReceiverView.getRocketView(view).setX(RocketReceiverView.getPathPoints(view)[0] - RocketReceiverView.getRocketView(view).getWidth() / 2);

            RocketReceiverView.getRocketView(view).setY(RocketReceiverView.getPathPoints(view)[1] - RocketReceiverView.getRocketView(view).getHeight() / 2);
            RocketReceiverView.getRocketView(view).setRotation(value + 180);

            view.invalidate();
        } else {
            // Swap the earth views and let the rocket finish its orbit up to 630 degrees
            RocketReceiverView.getEarthBlackView(view).clearAnimation();
            RocketReceiverView.getEarthView(view).clearAnimation();

            RocketReceiverView.getEarthBlackView(view).startAnimation(AnimatorHelper.fadeOutFrom(RocketReceiverView.getProgress(view), RocketReceiverView.shortDuration, new HideIfDoneAnimationListener(this)));
            RocketReceiverView.getEarthView(view).startAnimation(AnimatorHelper.fadeInFrom(RocketReceiverView.getProgress(view), RocketReceiverView.shortDuration, new StartIfDoneAnimationListener(this)));

            // The rotate animator is cancelled so that only the pulse animator moves the rocket
            // from here on.
            RocketReceiverView.getRotateAnimator(view).cancel();
            RocketReceiverView.setPulseAnimator(view, ValueAnimator.ofFloat(RocketReceiverView.getAngle(view), 630.0f));

            RocketReceiverView.getPulseAnimator(view).setInterpolator(new AccelerateInterpolator(1.5f));

            // The duration scales with the angle left to 629: at 601 it is 28/360 of
            // shortDuration.
            RocketReceiverView.getPulseAnimator(view).setDuration((long) ((629 - value) * RocketReceiverView.shortDuration / 360f));
            RocketReceiverView.getPulseAnimator(view).addUpdateListener(new RocketEndUpdateListener(this));

            RocketReceiverView.getPulseAnimator(view).addListener(new StartRotationBackListener(this));
            RocketReceiverView.getPulseAnimator(view).start();
        }
    }
}
