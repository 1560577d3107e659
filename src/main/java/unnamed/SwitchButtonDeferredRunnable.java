package unnamed;

import com.suke.widget.SwitchButton;

public class SwitchButtonDeferredRunnable implements Runnable {
    final SwitchButton switchButton;

    public SwitchButtonDeferredRunnable(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void run() {
        // b is called only when a returns false for this button at run time.
        if (!SwitchButton.a(this.switchButton)) {
            SwitchButton.b(this.switchButton);
        }
    }
}
