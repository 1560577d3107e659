/*
 * Forwards a debounced click on the FAQ screen to the activity's back method, with ButterKnife's
 * base class filtering out repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.FAQActivity;
import com.cyrozo.vpnproxy.freevpn.FAQActivity_ViewBinding;

public class FaqBackClickListener extends DebouncingOnClickListener {

    final FAQActivity_ViewBinding binding;
    final FAQActivity activity;

    public FaqBackClickListener(FAQActivity_ViewBinding viewBinding, FAQActivity target) {
        this.binding = viewBinding;
        this.activity = target;
    }

    /**
     * Invoked by the base class instead of onClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.back();
    }

}
