/*
 * Animation-end hook that leaves the rocket view's planet child hidden once its hide animation
 * completes; only onAnimationEnd is overridden, and the other callbacks come from AnimEndListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class HidePlanetListener extends AnimEndListener {
    final RocketReceiverView view;

    public HidePlanetListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before hiding, so the planet view ends INVISIBLE and keeps its
        // layout space.
        RocketReceiverView.getPlanetView(this.view).clearAnimation();
        RocketReceiverView.getPlanetView(this.view).setVisibility(View.INVISIBLE);
    }
}
