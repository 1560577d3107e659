/*
 * Animation-end hook that leaves the rocket view's planet child shown after its show animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

/**
 * When the show animation ends, removes it from the planet view and keeps that view visible.
 */
public class ShowPlanetListener extends AnimEndListener {
    final RocketReceiverView view;

    public ShowPlanetListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing first removes the animation's transform, so the view stays in its plain layout
        // state once VISIBLE is set.
        RocketReceiverView.getPlanetView(view).clearAnimation();
        RocketReceiverView.getPlanetView(view).setVisibility(View.VISIBLE);
    }
}
