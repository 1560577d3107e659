/*
 * Ties the speed test screen's back view to SpeedTestActivity through ButterKnife's debouncing
 * base, which calls doClick only for a click it lets through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity_ViewBinding;

/**
 * Forwards a debounced click on the speed test's back button to backApp.
 */
public class SpeedTestBackClickListener extends DebouncingOnClickListener {
    final SpeedTestActivity_ViewBinding binding;
    final SpeedTestActivity activity;

    public SpeedTestBackClickListener(SpeedTestActivity_ViewBinding binding, SpeedTestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; the activity decides what going back does.
        activity.backApp();
    }
}
