/*
 * When the 90-to-0 rocket rotation ends, starts two parallel 300 ms animations, a vertical slide
 * and a fade of the rocket image, each with its own end listener.
 */
package unnamed;

import android.animation.Animator;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

class AnimateOutEndListener extends AnimatorEndAdapter {
    final StartRotationBackListener owner;

    AnimateOutEndListener(StartRotationBackListener startRotationBackListener) {
        this.owner = startRotationBackListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The slide target is half the height gap between view and rocket, less 90 dp; view height
        // 1000 and rocket height 200 give 400 px minus the dp value.
        RocketReceiverView.getRocketView(owner.owner.view).animate().translationY((owner.owner.view.getHeight() - RocketReceiverView.getRocketView(owner.owner.view).getHeight()) / 2 - owner.owner.view.dpToPx(owner.owner.view.getContext(), 90)).setDuration(300).setListener(new NotifyEndListener(this)).start();
        RocketReceiverView.getRocketView(owner.owner.view).rocket_img.animate().alpha(0).setDuration(300).setListener(new AnimateCompleteListener(this)).start();
    }
}
