/*
 * After the dark earth view's fade-out ends, runs the base handling and removes the animation. It
 * hides the view only when the rocket view reports success; otherwise the view keeps its current
 * visibility.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

class HideIfDoneAnimationListener extends AnimEndListener {
    final RocketAnimatorUpdateListener owner;

    HideIfDoneAnimationListener(RocketAnimatorUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        RocketReceiverView.getEarthBlackView(owner.view).clearAnimation();

        if (RocketReceiverView.isSuccess(owner.view)) {
            RocketReceiverView.getEarthBlackView(owner.view).setVisibility(View.INVISIBLE);
        }

    }
}
