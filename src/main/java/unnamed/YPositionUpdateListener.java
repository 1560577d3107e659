/*
 * Sets the rocket's Y to each animated value; the Integer cast needs an ofInt animator, since
 * float values would throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class YPositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RocketReceiverView view;

    public YPositionUpdateListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RocketReceiverView.getRocketView(view).setY((Integer) animation.getAnimatedValue());
    }
}
