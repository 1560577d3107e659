/*
 * Forwards a tap on the splash start-now button to SplashActivity.onButtonStartNowClicked, with
 * ButterKnife debouncing rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.SplashActivity;
import com.cyrozo.vpnproxy.freevpn.SplashActivity_ViewBinding;

public class SplashStartNowClickListener extends DebouncingOnClickListener {

    final SplashActivity_ViewBinding binding;
    final SplashActivity activity;

    public SplashStartNowClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onButtonStartNowClicked();
    }
}
