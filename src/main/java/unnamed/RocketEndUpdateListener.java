/*
 * Moves the rocket along the same circle during the final pulse toward 630 degrees, centering it
 * on each path point. It turns the rocket to 180 plus the angle, so at 630 the rotation is 810,
 * which is 90 modulo 360. That is exactly where StartRotationBackListener's 90-to-0 turn begins.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

class RocketEndUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RocketAnimatorUpdateListener owner;

    RocketEndUpdateListener(RocketAnimatorUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        RocketReceiverView.setPathPoints(owner.view, owner.view.pointOnCircle(owner.view.getWidth() / 2, owner.view.getHeight() / 2, RocketReceiverView.getRadius(owner.view), value));
        RocketReceiverView.getRocketView(owner.view).setX(RocketReceiverView.getPathPoints(owner.view)[0] - RocketReceiverView.getRocketView(owner.view).getWidth() / 2);
        RocketReceiverView.getRocketView(owner.view).setY(RocketReceiverView.getPathPoints(owner.view)[1] - RocketReceiverView.getRocketView(owner.view).getHeight() / 2);
        RocketReceiverView.getRocketView(owner.view).setRotation(180 + value);
        RocketReceiverView.setSweepDegrees(owner.view, (int) (Math.floor(value) - 270));

        // The last degree before 630 hides the arc; the sweep there is 359, reaching 360 at 630.
        if (value >= 629.f) {
            RocketReceiverView.setShowArc(owner.view, false);
        }

        owner.view.invalidate();
    }
}
