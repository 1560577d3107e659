/*
 * Binds the speed test screen's test button to SpeedTestActivity through ButterKnife's debouncing
 * base, so a burst of taps yields at most one doClick until the debounce re-arms.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity_ViewBinding;

/**
 * Forwards a debounced click on the test button to onClickTestButton.
 */
public class TestButtonClickListener extends DebouncingOnClickListener {
    final SpeedTestActivity_ViewBinding binding;
    final SpeedTestActivity activity;

    public TestButtonClickListener(SpeedTestActivity_ViewBinding binding, SpeedTestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; the activity alone decides what a tap does.
        activity.onClickTestButton();
    }
}
