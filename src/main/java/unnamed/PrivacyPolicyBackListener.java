/*
 * Click handler for the privacy-policy screen's back control that calls the activity's actionBack.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.function.policy.PrivacyPolicyActivity;
import com.cyrozo.vpnproxy.freevpn.function.policy.PrivacyPolicyActivity_ViewBinding;

/**
 * Back click on the policy screen, debounced by ButterKnife.
 */
public class PrivacyPolicyBackListener extends DebouncingOnClickListener {
    final PrivacyPolicyActivity_ViewBinding binding;
    final PrivacyPolicyActivity activity;

    public PrivacyPolicyBackListener(PrivacyPolicyActivity_ViewBinding binding, PrivacyPolicyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only when the debounce lets the click through; all the navigation is in actionBack.
     */
    @Override
    public void doClick(View view) {
        activity.actionBack();
    }
}
