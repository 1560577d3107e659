/*
 * When its animator ends, turns the arc on, starts the rotate animator that
 * RocketAnimatorUpdateListener later cancels at the handover, and lights the rocket's fire.
 */
package unnamed;

import android.animation.Animator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class ShowRocketEndListener extends AnimatorEndAdapter {
    final RocketReceiverView view;

    public ShowRocketEndListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RocketReceiverView.setShowArc(view, true);
        RocketReceiverView.getRotateAnimator(view).start();
        RocketReceiverView.getRocketView(view).startFire();
    }
}
