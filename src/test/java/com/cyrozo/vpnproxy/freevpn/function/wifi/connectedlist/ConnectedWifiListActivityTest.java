/*
 * Exercises the screen that lists remembered Wi-Fi networks under Robolectric. Each test starts
 * from a Paper store holding exactly two entries and builds the activity. Rows are read straight
 * from the list adapter, and each tap is checked twice: once in the redrawn row and once in the
 * stored map read back through AppUtils. A second test checks that the auto-connect switch writes
 * its value to shared preferences.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.connectedlist;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifi;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;

import free.turbomaster.unblock.proxy.pro.R;

import io.paperdb.Paper;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ConnectedWifiListActivityTest {

    @Before
    public void twoKnownNetworks() {
        // Paper must be initialised against the Robolectric application before any book is used,
        // and destroying the book wipes whatever an earlier test stored.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        // LinkedHashMap keeps insertion order, so "Cafe" sits at position 0 and the mobile-data
        // entry at position 1, as the row indexes in the tests assume.
        LinkedHashMap<String, ConnectedWifi> known = new LinkedHashMap<>();
        known.put("Cafe", new ConnectedWifi("Cafe", true));
        // The list is expected to show this key under the mobile_data_default_name string, not as
        // the raw key.
        known.put("mobile_data_vpn", new ConnectedWifi("mobile_data_vpn", false));
        AppUtils.saveConnectedWifiList(known);
    }

    private static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter build a fresh row on every call, so a row
        // fetched before a change keeps its old text; the test fetches the row again after each
        // tap.
        View row = list.getAdapter().getView(position, null, list);
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsToggleBetweenAutoAndManualAndDeleteAfterConfirmation() {
        // a screen opened and closed before is let go, and later list changes don't reach it
        ConnectedWifiListActivity closed = Robolectric.buildActivity(ConnectedWifiListActivity.class).setup().destroy().get();
        // Destroying the activity must unregister it from the default EventBus, otherwise list
        // events would reach a dead screen.
        assertFalse(EventBus.getDefault().isRegistered(closed));
        ConnectedWifiListActivity screen = Robolectric.buildActivity(ConnectedWifiListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        View cafe = row(list, 0);
        assertEquals("Cafe", text(cafe, R.id.tv_ssid));
        assertEquals(screen.getString(R.string.connected_wifi_auto_mode), text(cafe, R.id.tv_type));
        assertEquals(screen.getString(R.string.mobile_data_default_name), text(row(list, 1), R.id.tv_ssid));

        tap(cafe.findViewById(R.id.tv_type));
        // "Cafe" was stored with protect true and shown in auto mode; one tap on the type label
        // flips it to false, which the row then shows as manual mode.
        assertFalse(AppUtils.getConnectedWifiList().get("Cafe").isProtect());
        assertEquals(screen.getString(R.string.connected_wifi_manual_mode), text(row(list, 0), R.id.tv_type));

        tap(row(list, 0).findViewById(R.id.btn_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_cancel));
        // Cancelling the confirmation dialog leaves the entry stored.
        assertTrue(AppUtils.getConnectedWifiList().containsKey("Cafe"));

        tap(row(list, 0).findViewById(R.id.btn_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertFalse(AppUtils.getConnectedWifiList().containsKey("Cafe"));
        // After the deletion is confirmed the count drops from 2 to 1, and the mobile-data entry
        // moves up to position 0.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(screen.getString(R.string.mobile_data_default_name), text(row(list, 0), R.id.tv_ssid));
    }

    @Test
    public void autoConnectSwitchKeepsItsSetting() {
        ConnectedWifiListActivity screen = Robolectric.buildActivity(ConnectedWifiListActivity.class).setup().get();
        SwitchButton auto = screen.findViewById(R.id.settings_switch_auto_connect_vpn);
        // The switch starts checked. Because getBoolean below defaults to true, the assertion only
        // passes if false was actually written, not merely if the key is missing.
        assertTrue(auto.isChecked());
        auto.toggle();
        // Idling the main looper runs any work the toggle posted before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("unlimitedfreevpn_sharedprefs",
                Context.MODE_PRIVATE).getBoolean("setting_auto_connect", true));
    }
}
