package unnamed;

import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

/**
 * After the earth fade-in, removes the animation and starts the light animations, but only when
 * isSuccess holds. A fade-in cleared for another animation (the disconnect's fade-out) does neither.
 */
class StartIfDoneAnimationListener extends AnimEndListener {
    final RocketAnimatorUpdateListener owner;

    StartIfDoneAnimationListener(RocketAnimatorUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        if (RocketReceiverView.getEarthView(owner.view).getAnimation() != animation) {
            return;
        }
        RocketReceiverView.getEarthView(owner.view).clearAnimation();

        if (RocketReceiverView.isSuccess(owner.view)) {
            owner.view.startLightAnimations();
        }
    }
}
