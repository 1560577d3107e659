/*
 * Opens the result screen shown after a VPN session and checks its labels, the navigation from
 * each action, the rate card and the booster card that follows the network type. Before every
 * test, setUp resets SharedPrefsManager and the EventBus and sets the network to Wi-Fi, so stored
 * choices such as a finished rating last only within one test. Each screen is built by open from
 * fixed session extras, and nextStarted takes the started intents in order from the application
 * shadow.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.network;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetEventBus;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity;

import free.turbomaster.unblock.proxy.pro.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConnectivityChangeEvent;
import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class ResultConnectVPNActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resetInstance(SharedPrefsManager.class);
        resetEventBus();
        // Every test starts on Wi-Fi. The mobile-data test changes this before it opens its
        // screen.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @Test
    public void showsTimeTrafficAndCountryOfTheSession() {
        // The trailing space in "Germany " is expected back unchanged below, so the name is shown
        // exactly as passed.
        ResultConnectVPNActivity activity = open("Germany ", "de");

        assertEquals(app.getString(R.string.result_page_title), text(activity, R.id.tv_actionbar_title));
        // time_used is 3723000 ms, which is 3723 s, which is 1 h 2 min 3 s, so the screen shows
        // "01:02:03".
        assertEquals("01:02:03", text(activity, R.id.tv_time_value));
        // Upload is 1536 B = 1.5 kB and download is 3 × 1024 × 1024 B = 3 MB. Units step by 1024,
        // and a whole number such as 3 is shown without a decimal.
        assertEquals("1.5kB/3MB", text(activity, R.id.tv_updownload_value));
        assertEquals("Germany ", text(activity, R.id.tv_country_connected));
        // The flag resource is chosen from the country code "de".
        assertEquals(R.drawable.germany, shadowOf(((ImageView) activity.findViewById(R.id.iv_flag_connected))
                .getDrawable()).getCreatedFromResId());
        // The rate card shows on a first visit. The rate test checks that it is hidden after a
        // rating.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_rate_app).getVisibility());

        // A random server has no name: its label is shown.
        assertEquals(app.getString(R.string.server_list_random_server),
                text(open("", ""), R.id.tv_country_connected));

        // a closed screen is let go: later events don't reach it
        ResultConnectVPNActivity closed = Robolectric.buildActivity(ResultConnectVPNActivity.class, activity.getIntent()).setup().destroy().get();
        // A screen that went through destroy must no longer be registered with the EventBus.
        assertFalse(EventBus.getDefault().isRegistered(closed));
    }

    @Test
    public void eachActionOpensItsScreenAndCloses() {
        ResultConnectVPNActivity activity = open("Germany ", "de");
        // Each action starts its own screen and finishes this one, so a fresh result screen is
        // opened for every action.
        tap(activity.findViewById(R.id.bt_action_check_ip));
        assertEquals(CheckIpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = open("Germany ", "de");
        tap(activity.findViewById(R.id.bt_action_connect_other_country));
        Intent other = nextStarted();
        assertEquals(ServerListActivity.class.getName(), other.getComponent().getClassName());
        // Connecting to another country passes auto_connect = true to the server list.
        assertTrue(other.getBooleanExtra("auto_connect", false));
        assertTrue(activity.isFinishing());

        activity = open("Germany ", "de");
        tap(activity.findViewById(R.id.bt_action_wifi_booster));
        assertEquals(WifiBoosterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = open("Germany ", "de");
        tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAndTheRateCardStaysHiddenAfterwards() {
        ResultConnectVPNActivity activity = open("Germany ", "de");
        // Tapping rate sends the user to the store and closes the screen.
        tap(activity.findViewById(R.id.bt_action_rate));

        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is ACTION_VIEW with a data string containing this app's package name.
        assertTrue(store.getDataString().contains(app.getPackageName()));
        assertTrue(activity.isFinishing());
        // A screen opened again in the same test hides the rate card. The rating is remembered
        // across screens until setUp resets SharedPrefsManager.
        assertEquals(View.GONE, open("Germany ", "de").findViewById(R.id.view_rate_app).getVisibility());
    }

    @Test
    public void onMobileDataTheBoosterCardOffersTheSpeedTestAndFollowsTheNetwork() {
        network(ConnectivityManager.TYPE_MOBILE);
        ResultConnectVPNActivity activity = open("Germany ", "de");
        // On mobile data, the booster button is labelled as the speed test.
        assertEquals(app.getString(R.string.speed_test_title), text(activity, R.id.bt_action_wifi_booster));

        network(ConnectivityManager.TYPE_WIFI);
        EventBus.getDefault().post(new ConnectivityChangeEvent());
        // This is asserted right after the post with no looper idle, so the label has already been
        // updated by the time the post returns.
        assertEquals(app.getString(R.string.result_boost_bt), text(activity, R.id.bt_action_wifi_booster));

        network(ConnectivityManager.TYPE_MOBILE);
        // The label still reads boost because no event followed this network change, yet the tap
        // opens the speed test. The target is therefore chosen from the network at the moment of
        // the tap, not from the label.
        tap(activity.findViewById(R.id.bt_action_wifi_booster));
        assertEquals(SpeedTestActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private ResultConnectVPNActivity open(String countryName, String countryCode) {
        // These fixed values give the worked numbers asserted in the first test.
        Intent intent = new Intent(app, ResultConnectVPNActivity.class)
                .putExtra("time_used", 3723000L)
                .putExtra("upload_data", 1536L)
                .putExtra("download_data", 3L * 1024 * 1024)
                .putExtra("country_name", countryName)
                .putExtra("country_code", countryCode);
        return Robolectric.buildActivity(ResultConnectVPNActivity.class, intent).setup().get();
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so calls yield started activities
        // one after another.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(ResultConnectVPNActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
