/*
 * Listens to an animation of RocketReceiverView's earth view and reaches that view through the
 * static getEarthView accessor when the animation ends. The superclass call runs its empty
 * default.
 */
package unnamed;

import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

/**
 * Removes the finished animation from the earth view; its visibility is left unchanged.
 */
public class ClearEarthAnimationListener extends AnimEndListener {
    final RocketReceiverView view;

    public ClearEarthAnimationListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        RocketReceiverView.getEarthView(view).clearAnimation();
    }
}
