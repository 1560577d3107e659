/*
 * Runnable for one frame of the scanning animation: advanceFrame changes the view's state first,
 * and then invalidate asks for a redraw that shows the change.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.view.ScanningAnimationView;

/**
 * One pulse step: moves the highlighted circle to the next radius and redraws.
 */
public class AnimationStepper implements Runnable {
    final ScanningAnimationView view;

    public AnimationStepper(ScanningAnimationView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ScanningAnimationView.advanceFrame(view);
        view.invalidate();
    }
}
