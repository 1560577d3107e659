/*
 * Forwards a debounced click from the About screen to the activity's onTvPolicyClicked handler,
 * with ButterKnife's base class dropping repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.AboutActivity;
import com.cyrozo.vpnproxy.freevpn.AboutActivity_ViewBinding;

public class AboutPolicyClickListener extends DebouncingOnClickListener {

    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    public AboutPolicyClickListener(AboutActivity_ViewBinding viewBinding, AboutActivity target) {
        this.binding = viewBinding;
        this.activity = target;
    }

    /**
     * Runs on the main thread for each accepted click.
     */
    @Override
    public void doClick(View view) {
        this.activity.onTvPolicyClicked();
    }

}
