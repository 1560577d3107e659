/*
 * Forwards a tap on the drawer button to MainActivity.openDrawerMenu, with ButterKnife debouncing
 * rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.MainActivity_ViewBinding;

public class DrawerMenuClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public DrawerMenuClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openDrawerMenu();
    }
}
