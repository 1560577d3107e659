/*
 * Checks that each switch on the settings screen stores its value in shared preferences and that a
 * newly built screen shows those stored values again. The test toggles six switches one after
 * another and then reads two preference files directly. It records what every switch shows,
 * destroys the first activity and compares each switch on a second instance, so the values must
 * come from storage and not from views kept in memory.
 */
package com.cyrozo.vpnproxy.freevpn.function.setting;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void freshPrefsManager() {
        // Runs before every test through the shared helper, so state left in SharedPrefsManager by
        // another test cannot change the defaults asserted below.
        resetInstance(SharedPrefsManager.class);
    }

    private static SharedPreferences prefs(String name) {
        // Opens the same named files the app writes, so the assertions check the stored values
        // rather than what the switches display.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void tap(SettingActivity activity, int id) {
        ((SwitchButton) activity.findViewById(id)).toggle();
        // Idling the main looper after every toggle runs any work the switch queued. Each change
        // is then stored before the next switch is touched and before the files are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingEachSwitchStoresItsSettingAndTheScreenShowsItAgain() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        // Defaults: reminder, auto-connect and malware on; TCP, firewall and screen-off off.
        assertTrue(((SwitchButton) activity.findViewById(R.id.settings_switch_unprotected_wifi_noti)).isChecked());
        assertFalse(((SwitchButton) activity.findViewById(R.id.settings_switch_use_alternative_protocol)).isChecked());

        // The order does not matter for the stored result, because each switch is toggled exactly
        // once from its default.
        int[] ids = {R.id.settings_switch_unprotected_wifi_noti, R.id.settings_switch_pause_vpn_if,
                R.id.settings_switch_use_alternative_protocol, R.id.settings_switch_use_nat_fire_wall,
                R.id.settings_switch_auto_connect, R.id.settings_switch_detect_security};
        for (int id : ids) {
            tap(activity, id);
        }

        // Five settings sit in one file and screen-off sits in a second file, which is checked on
        // its own. Each getBoolean default is the opposite of the expected value, so a missing key
        // fails the test instead of passing by accident. For example, the reminder starts on, one
        // toggle turns it off, and "setting_remind_vpn" is read with default true and must be
        // false.
        SharedPreferences app = prefs("unlimitedfreevpn_sharedprefs");
        assertFalse(app.getBoolean("setting_remind_vpn", true));
        assertTrue(app.getBoolean("use_tcp", false));
        assertTrue(app.getBoolean("setting_nat_fire_wall", false));
        assertFalse(app.getBoolean("setting_auto_connect", true));
        assertFalse(app.getBoolean("setting_malwere_security", true));
        assertTrue(prefs("com.northghost.mellalin.prefs").getBoolean("screenoff", false));

        // The states are captured before the controller is destroyed, so the second screen is
        // compared against what the first one really showed.
        boolean[] shown = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((SwitchButton) activity.findViewById(ids[i])).isChecked();
        }
        controller.pause().stop().destroy();
        // This instance is built only after the first one is gone, so matching states prove that
        // the values survive the round trip through storage.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((SwitchButton) again.findViewById(ids[i])).isChecked());
        }
    }
}
