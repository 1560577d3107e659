/*
 * Animation-end hook for the rocket view's sparkle child that leaves it hidden after its hide
 * animation; the start and repeat callbacks are inherited from AnimEndListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class HideSparkleListener extends AnimEndListener {
    final RocketReceiverView view;

    public HideSparkleListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before hiding, so the sparkle view ends INVISIBLE and keeps its
        // layout space.
        RocketReceiverView.getSparkleView(this.view).clearAnimation();
        RocketReceiverView.getSparkleView(this.view).setVisibility(View.INVISIBLE);
    }
}
