/*
 * Listener for the end of the sparkle view's show animation: it drops the finished animation and
 * leaves the sparkle view showing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

/**
 * When the show animation ends, removes it from the sparkle view and keeps that view visible.
 */
public class ShowSparkleListener extends AnimEndListener {
    final RocketReceiverView view;

    public ShowSparkleListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both steps reach the sparkle view through RocketReceiverView's static accessor on the
        // held view.
        RocketReceiverView.getSparkleView(view).clearAnimation();
        RocketReceiverView.getSparkleView(view).setVisibility(View.VISIBLE);
    }
}
