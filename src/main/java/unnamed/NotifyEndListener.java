/*
 * When the rocket's closing vertical slide ends, tells the rocket view's completion listener, if
 * one is registered, that the whole rocket sequence has finished.
 */
package unnamed;

import android.animation.Animator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

class NotifyEndListener extends AnimatorEndAdapter {
    final AnimateOutEndListener owner;

    NotifyEndListener(AnimateOutEndListener animateOutEndListener) {
        this.owner = animateOutEndListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (RocketReceiverView.getCreateNetAniViewListener(owner.owner.owner.view) != null) {
            RocketReceiverView.getCreateNetAniViewListener(owner.owner.owner.view).onComplete();
        }
    }
}
