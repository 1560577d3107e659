/*
 * Animation-end hook for the rocket view's earth-black child; unlike the other show listeners, it
 * sets visibility before it clears the animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class ShowEarthBlackListener extends AnimEndListener {
    final RocketReceiverView view;

    public ShowEarthBlackListener(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The earth black view becomes visible when the animation ends. Clearing the animation
        // leaves it in its plain layout state.
        RocketReceiverView.getEarthBlackView(this.view).setVisibility(View.VISIBLE);
        RocketReceiverView.getEarthBlackView(this.view).clearAnimation();
    }
}
