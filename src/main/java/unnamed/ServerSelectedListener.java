/*
 * Click handler the adapter sets on every server-list row; it reads the row's tag, set in getView,
 * to learn which server was picked.
 */
package unnamed;

import android.view.View;

import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.mellalin.pojo.ServerItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a server-list row: posts the picked country (empty for the random server) with the
 * screen's auto-connect flag, which MainActivity turns into the new location, then closes the list.
 */
public class ServerSelectedListener implements View.OnClickListener {
    final ServerListActivity activity;

    public ServerSelectedListener(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View row) {
        // The tag must be a ServerItem, or the cast throws.
        ServerItem item = (ServerItem) row.getTag();
        EventBus.getDefault().post(new NamedToggle(item.getCountry(), activity.isAutoConnect()));
        // The event is already posted before the screen closes, so subscribers get the choice even
        // though this screen goes away.
        activity.finish();
    }
}
