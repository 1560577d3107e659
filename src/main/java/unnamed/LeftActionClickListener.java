/*
 * Forwards a tap on the left action view to MainActivity.onClickLeftAction, with ButterKnife
 * debouncing rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.MainActivity_ViewBinding;

public class LeftActionClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public LeftActionClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickLeftAction();
    }
}
