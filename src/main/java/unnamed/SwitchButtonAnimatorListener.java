package unnamed;

import android.animation.Animator;

import com.suke.widget.SwitchButton;

public class SwitchButtonAnimatorListener implements Animator.AnimatorListener {
    final SwitchButton switchButton;

    public SwitchButtonAnimatorListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Codes other than 1, 3, 4 and 5 leave everything unchanged.
        switch (SwitchButton.c(this.switchButton)) {
            case 1:
                // Code 1 moves on to 2, with alpha fixed at zero and offset fixed at l.
                SwitchButton.a(switchButton, 2);
                SwitchButton.d(switchButton).alpha = 0;
                SwitchButton.d(switchButton).offset = SwitchButton.l(switchButton);
                switchButton.postInvalidate();
                return;
            case 3:
                SwitchButton.a(switchButton, 0);
                switchButton.postInvalidate();
                return;
            case 4:
                SwitchButton.a(switchButton, 0);
                switchButton.postInvalidate();
                // n runs only after the redraw is queued; code 3 does not call it.
                SwitchButton.n(switchButton);
                return;
            case 5:
                // The flip of o's value comes before the reset to 0 and before n is called.
                SwitchButton.a(switchButton, !SwitchButton.o(switchButton));
                SwitchButton.a(switchButton, 0);
                switchButton.postInvalidate();
                SwitchButton.n(switchButton);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
