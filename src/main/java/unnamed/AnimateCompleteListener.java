/*
 * When the rocket image's fade-out ends, stops the rocket's fire, reaching the view through the
 * chain of owner listeners that started the fade.
 */
package unnamed;

import android.animation.Animator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

class AnimateCompleteListener extends AnimatorEndAdapter {
    final AnimateOutEndListener owner;

    AnimateCompleteListener(AnimateOutEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RocketReceiverView.getRocketView(owner.owner.owner.view).stopFire();
    }
}
