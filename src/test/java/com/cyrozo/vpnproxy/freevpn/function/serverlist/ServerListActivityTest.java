/*
 * Tests the country list screen against a local HTTP server that answers the server API. The
 * server is selected by writing a custom endpoint into preferences and re-initialising the app's
 * client. open builds the activity with the auto-connect extra, waits for the loading view to go
 * and gives the list bounds; row asks the adapter for a freshly bound view at a position. Picks
 * are observed through the Picks subscriber, which keeps the last NamedToggle posted on the
 * default EventBus. Other tests point the endpoint at a socket that never answers or at a port
 * with nothing listening.
 */
package com.cyrozo.vpnproxy.freevpn.function.serverlist;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;
import com.mellalin.pojo.ServerItem;

import free.turbomaster.unblock.proxy.pro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

import replacement.ReplacementServer;
import unnamed.NamedToggle;

@RunWith(RobolectricTestRunner.class)
public class ServerListActivityTest {
    private ReplacementServer server;
    /**
     * Registered before each test and unregistered after, so a pick from one test can't be read in
     * the next.
     */
    private final Picks picks = new Picks();

    public static class Picks {
        /**
         * Null until a pick is posted; tests read it only after a tap.
         */
        NamedToggle last;

        @Subscribe
        public void onPick(NamedToggle toggle) {
            last = toggle;
        }
    }

    @Before
    public void pointTheAppAtTheReplacementServer() throws Exception {
        server = new ReplacementServer().start();
        useEndpoint(server.address());
        EventBus.getDefault().register(picks);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(picks);
        server.stop();
    }

    private static void useEndpoint(String address) {
        SecureVPNApplication app = SecureVPNApplication.getInstance();
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putString("unlimitedfreevpn.KEY_CUSTOM_ENDPOINT", address).commit();
        // The client is re-initialised after the write, so later requests go to this address.
        app.initAfClient();
    }

    private static ServerListActivity open(boolean autoConnect) {
        Intent intent = new Intent(SecureVPNApplication.getInstance(), ServerListActivity.class)
                .putExtra(ServerListActivity.KEY_AUTO_CONNECT, autoConnect);
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class, intent).setup().get();
        // The countries arrive over HTTP on Retrofit's thread and are handed to the main looper.
        await(() -> activity.loadingView.getVisibility() == View.GONE);
        ListView list = activity.findViewById(R.id.lv_server_list);
        list.measure(0, 0);
        // A fixed 480 by 4000 layout gives the list real bounds before rows are built and tapped.
        list.layout(0, 0, 480, 4000);
        return activity;
    }

    private static View row(ServerListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_server_list);
        // Passing null as the convertView makes the adapter build a new row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsTheApiCountriesAndAPickBecomesTheNewLocation() {
        ServerListActivity activity = open(true);

        assertEquals(View.GONE, activity.mNoDataView.getVisibility());
        // Position 0 is the random row, so a count above 2 means at least two countries came from
        // the API.
        assertTrue(activity.getAdapter().getCount() > 2);
        ServerItem country = activity.getAdapter().getItem(1);
        View row = row(activity, 1);
        // A Locale with an empty language and the country code yields the platform's display name
        // for that country.
        assertEquals(new java.util.Locale("", country.getCountry()).getDisplayCountry(),
                ((TextView) row.findViewById(R.id.tv_country_name)).getText().toString());

        tap(row);

        // With auto-connect on, the pick carries the country code with enabled true, and the list
        // closes.
        assertEquals(country.getCountry(), picks.last.getName());
        assertTrue(picks.last.getEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRandomRowComesFirstAndIsCheckedUntilACountryIsSaved() {
        ServerListActivity activity = open(false);
        View random = row(activity, 0);
        assertEquals(activity.getString(R.string.server_list_random_server),
                ((TextView) random.findViewById(R.id.tv_country_name)).getText().toString());
        assertTrue(((RadioButton) random.findViewById(R.id.rb_country_selected)).isChecked());
        assertFalse(((RadioButton) row(activity, 1).findViewById(R.id.rb_country_selected)).isChecked());

        tap(random);
        // The random row posts an empty name with enabled false.
        assertEquals("", picks.last.getName());
        assertFalse(picks.last.getEnabled());

        ServerItem second = activity.getAdapter().getItem(2);
        // Saves a country directly on the client service; a newly opened list must then check row
        // 2 and leave the random row unchecked.
        SecureVPNApplication.getInstance().getAfClientService().setCountry(second);
        ServerListActivity again = open(false);
        assertTrue(((RadioButton) row(again, 2).findViewById(R.id.rb_country_selected)).isChecked());
        assertFalse(((RadioButton) row(again, 0).findViewById(R.id.rb_country_selected)).isChecked());
    }

    @Test
    public void backBeforeASlowApiAnswersClosesTheListQuietly() throws Exception {
        // An API that takes the request and has not answered when the user goes back.
        try (ServerSocket slowApi = new ServerSocket(0)) {
            useEndpoint("127.0.0.1:" + slowApi.getLocalPort());
            ActivityController<ServerListActivity> controller = Robolectric.buildActivity(ServerListActivity.class).setup();
            // Back is pressed and the screen destroyed while the request is still pending.
            controller.get().onBackPressed();
            controller.pause().stop().destroy();
        }
        // The late answer (here, the dropped connection) reaches the closed screen.
        for (int wait = 0; wait < 20; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anUnreachableApiShowsTheNoDataView() {
        // Nothing listens on port 1 of this machine.
        useEndpoint("127.0.0.1:1");
        ServerListActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.mNoDataView.getVisibility());
        // The failed request leaves the adapter with no rows, not even the random one.
        assertEquals(0, activity.getAdapter().getCount());
    }
}
