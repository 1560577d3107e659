/*
 * Animation-end hook that leaves the rocket view's cloud-star child shown after its show
 * animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

/**
 * When the show animation ends, removes it from the cloud-star view and keeps that view visible.
 */
public class ShowCloudStarListener extends AnimEndListener {
    final RocketReceiverView view;

    public ShowCloudStarListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing first drops the animation's transform, so the view rests in its plain layout
        // state, VISIBLE.
        RocketReceiverView.getCloudStarView(view).clearAnimation();
        RocketReceiverView.getCloudStarView(view).setVisibility(View.VISIBLE);
    }
}
