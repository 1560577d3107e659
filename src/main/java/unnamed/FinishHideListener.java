/*
 * When the earth view's animation ends, removes that animation and hides the earth. It then stops
 * the light animators, hides both light views and finally reports to an optional callback.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class FinishHideListener extends AnimEndListener {
    final RocketReceiverView view;
    final DoneCallback callback;

    public FinishHideListener(RocketReceiverView view, DoneCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RocketReceiverView.getEarthView(view).clearAnimation();
        RocketReceiverView.getEarthView(view).setVisibility(View.INVISIBLE);


        // Either light animator may be null, so each is checked before it is cancelled.
        if (RocketReceiverView.getLightAnimator1(view) != null) {
            RocketReceiverView.getLightAnimator1(view).cancel();
        }

        if (RocketReceiverView.getLightAnimator2(view) != null) {
            RocketReceiverView.getLightAnimator2(view).cancel();
        }

        RocketReceiverView.getLightView1(view).setVisibility(View.INVISIBLE);
        RocketReceiverView.getLightView2(view).setVisibility(View.INVISIBLE);

        // The callback comes last, after everything is hidden; a null callback is simply skipped.
        if (callback != null) {
            callback.onDone();
        }
    }
}
