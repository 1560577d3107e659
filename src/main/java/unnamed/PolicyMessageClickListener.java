/*
 * Forwards a tap on the splash policy message to SplashActivity.onTvPolicyMessageClicked, with
 * ButterKnife debouncing rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.SplashActivity;
import com.cyrozo.vpnproxy.freevpn.SplashActivity_ViewBinding;

public class PolicyMessageClickListener extends DebouncingOnClickListener {

    final SplashActivity_ViewBinding binding;
    final SplashActivity activity;

    public PolicyMessageClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTvPolicyMessageClicked();
    }
}
