package unnamed;

import android.animation.ValueAnimator;

import com.suke.widget.SwitchButton;

public class SwitchButtonAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwitchButton switchButton;

    public SwitchButtonAnimatorUpdateListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Animated value used as the interpolation weight: each field moves from e's value toward
        // f's value by this amount.
        float slop = ((Float) animation.getAnimatedValue()).floatValue();
        switch (SwitchButton.c(this.switchButton)) {
            case 1:
            case 3:
            case 4:
                SwitchButton.d(this.switchButton).alpha = ((Integer) SwitchButton.g(this.switchButton).evaluate(slop, Integer.valueOf(SwitchButton.e(this.switchButton).alpha), Integer.valueOf(SwitchButton.f(this.switchButton).alpha))).intValue();
                // Linear blend: start offset 0, end offset 40 and slop 0.25 give 10.
                SwitchButton.d(this.switchButton).offset = SwitchButton.e(this.switchButton).offset + ((SwitchButton.f(this.switchButton).offset - SwitchButton.e(this.switchButton).offset) * slop);
                // Code 1 leaves progress unchanged; only codes 3 and 4 animate it.
                if (SwitchButton.c(this.switchButton) != 1) {
                    SwitchButton.d(this.switchButton).progress = SwitchButton.e(this.switchButton).progress + ((SwitchButton.f(this.switchButton).progress - SwitchButton.e(this.switchButton).progress) * slop);
                }
                SwitchButton.d(this.switchButton).backgroundColor = ((Integer) SwitchButton.g(this.switchButton).evaluate(slop, Integer.valueOf(SwitchButton.e(this.switchButton).backgroundColor), Integer.valueOf(SwitchButton.f(this.switchButton).backgroundColor))).intValue();
                break;
            case 5:
                SwitchButton.d(this.switchButton).progress = SwitchButton.e(this.switchButton).progress + (slop * (SwitchButton.f(this.switchButton).progress - SwitchButton.e(this.switchButton).progress));
                // Rescales progress between h and i; for example, h 10, i 50 and progress 30 give
                // 0.5.
                float moveP = (SwitchButton.d(this.switchButton).progress - SwitchButton.h(this.switchButton)) / (SwitchButton.i(this.switchButton) - SwitchButton.h(this.switchButton));
                // Colour, offset and alpha below follow the rescaled position, not slop itself.
                SwitchButton.d(this.switchButton).backgroundColor = ((Integer) SwitchButton.g(this.switchButton).evaluate(moveP, Integer.valueOf(SwitchButton.j(this.switchButton)), Integer.valueOf(SwitchButton.k(this.switchButton)))).intValue();
                SwitchButton.d(this.switchButton).offset = SwitchButton.l(this.switchButton) * moveP;
                SwitchButton.d(this.switchButton).alpha = ((Integer) SwitchButton.g(this.switchButton).evaluate(moveP, Integer.valueOf(0), Integer.valueOf(SwitchButton.m(this.switchButton)))).intValue();
                break;
        }
        // A redraw is requested on every frame, even for codes that match no case; postInvalidate
        // may be called off the UI thread.
        switchButton.postInvalidate();
    }
}
