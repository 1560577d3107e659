/*
 * Applies each value of the 90-to-0 integer animator started by StartRotationBackListener as the
 * rocket's rotation; the int cast relies on ofInt producing Integer values.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final StartRotationBackListener owner;

    RotationUpdateListener(StartRotationBackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RocketReceiverView.getRocketView(owner.owner.view).setRotation((int) animation.getAnimatedValue());
    }
}
