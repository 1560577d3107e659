/*
 * Backs the server-list screen with one row per ServerItem, the shared random-server constant
 * always first. setServers replaces the list and redraws. getView then fills each row with a name
 * and flag, and ticks the radio button that matches the activity's current country. It also stores
 * the item as the row's tag, so the click listener can tell which server was tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.mellalin.pojo.ServerItem;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the server list: the random server first, then the countries the VPN API returned. The
 * row of the current location is checked.
 */
public class CountryListAdapter extends BaseAdapter {
    /**
     * The random-server row; picking it clears the chosen country.
     */
    public static final ServerItem RANDOM_SERVER = new ServerItem("", 0);

    final ServerListActivity activity;
    private final List<ServerItem> servers = new ArrayList<>();
    private ServerSelectedListener listener;

    public CountryListAdapter(ServerListActivity activity) {
        this.activity = activity;
    }

    public void setCountrySelectedListener(ServerSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds from scratch on each call, so the random row is never doubled and an empty list
     * leaves only that row; three countries give a count of four.
     */
    public void setServers(List<ServerItem> countries) {
        servers.clear();
        servers.add(RANDOM_SERVER);
        servers.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return servers.size();
    }

    @Override
    public ServerItem getItem(int position) {
        return servers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, and every field below is set again on each call, so
        // nothing from an earlier item stays on it.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_country, parent, false);
        ServerItem item = getItem(position);
        String name;
        // Compared by identity, so only the shared constant gets the random label and icon.
        if (item == RANDOM_SERVER) {
            name = activity.getString(R.string.server_list_random_server);
            ((ImageView) row.findViewById(R.id.iv_country_flag)).setImageResource(R.drawable.best);
        } else {
            name = new Locale("", item.getCountry()).getDisplayCountry();
            ((ImageView) row.findViewById(R.id.iv_country_flag)).setImageResource(CountryFlags.getFlagResource(item.getCountry()));
        }
        ((TextView) row.findViewById(R.id.tv_country_name)).setText(name);
        // getCountry returns the saved country's code, or the random-server label when none is saved.
        String current = activity.getCountry();
        ((RadioButton) row.findViewById(R.id.rb_country_selected)).setChecked(
                item == RANDOM_SERVER ? name.equals(current) : item.getCountry().equals(current));
        row.setTag(item);
        // The listener is read at draw time; rows drawn before setCountrySelectedListener keep a
        // null listener until the list is drawn again.
        row.setOnClickListener(listener);
        return row;
    }
}
