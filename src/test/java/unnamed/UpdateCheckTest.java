/*
 * Robolectric tests that start the real MainActivity with the update endpoint preference pointed
 * at a ReplacementServer, then wait for log lines that show the fetch finished before checking the
 * upgrade dialog. The instances held for AFConnectionService and Norviren and the event bus are
 * reset before each test, and the activity is destroyed and Norviren.debug cleared after. The
 * tests cover a newer served version, where the dialog opens the store page, an equal one, where
 * no dialog appears and the topics are logged, and a failed fetch, which is only logged.
 */
package unnamed;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetEventBus;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogUpgrade;
import com.mellalin.AFConnectionService;
import com.norviren.android.Norviren;

import free.turbomaster.unblock.proxy.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import replacement.ReplacementServer;

/**
 * The main screen's update check and topic sync, against the replacement update endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private ReplacementServer server;
    private Context app;
    /**
     * Kept so tearDown can pause, stop and destroy the activity that start() created; it stays
     * null when a test never calls start().
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Resets these instances and the event bus, so nothing from an earlier test is reused.
        resetInstance(AFConnectionService.class, Norviren.class);
        resetEventBus();
        server = new ReplacementServer().start();
        // The application context and the activity share SharedPreferences files, so the endpoint
        // written here is the one MainActivity reads.
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putString("unlimitedfreevpn.KEY_UPDATE_ENDPOINT", "http://" + server.address() + "/latest").commit();
    }

    @After
    public void tearDown() {
        // Skips the teardown when no activity was started or when it has already been destroyed.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // A static flag that one test turns on; it is cleared so it doesn't stay on for later
        // tests.
        Norviren.debug = false;
        server.stop();
    }

    @Test
    public void newerVersionShowsTheUpgradeDialogThatOpensTheStore() throws Exception {
        MainActivity activity = start();
        // Served 2 against installed 1: once this line is logged, the fetch has compared the
        // versions and the dialog can be checked.
        awaitFetched(2, 1);

        DialogUpgrade dialog = MainActivity.getUpgradeDialog(activity);
        assertTrue(dialog.isShowing());
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // The latest dialog shown is the upgrade dialog, and its message view is expected to hold
        // upgrade_message1.
        assertEquals(app.getString(R.string.upgrade_message1), ((TextView) shown.findViewById(R.id.tv_upgrade_message)).getText().toString());
        shown.findViewById(R.id.btn_upgrade_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The activity may start other intents before the click, so intents are skipped until the
        // first VIEW one, which is the store link.
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        // Clicking the upgrade button is also expected to dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionShowsNothingAndTopicsSyncAtStart() throws Exception {
        // The installed versionCode becomes 2, equal to the served version, so the fetch finds no
        // update.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionCode = 2;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Set before start(), so it is already on while the activity runs; the test expects the
        // topic line below to be logged.
        Norviren.debug = true;

        MainActivity activity = start();
        awaitFetched(2, 2);

        assertNull(MainActivity.getUpgradeDialog(activity));
        // The expected topic list is the default locale's language code, e.g. "[en]" on an English
        // default locale.
        assertTrue(logged("Subscribed message topics: [" + java.util.Locale.getDefault().getLanguage() + "]"));
    }

    @Test
    public void failedCheckIsOnlyLogged() throws Exception {
        // Points the endpoint at a path other than /latest, so the fetch is expected to fail.
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putString("unlimitedfreevpn.KEY_UPDATE_ENDPOINT", "http://" + server.address() + "/no-such-path").commit();

        MainActivity activity = start();
        // Only the prefix is matched, so any error text after "onError: " passes.
        await(() -> loggedStart("onError: "));
        assertNull(MainActivity.getUpgradeDialog(activity));
    }

    /**
     * Builds the exact line the fetch logs: (2, 1) gives "onFetched: versionCode = 2 -
     * currentVersion = 1"; it then polls until that line appears.
     */
    private void awaitFetched(int serverVersion, int installedVersion) {
        String line = "onFetched: versionCode = " + serverVersion + " - currentVersion = " + installedVersion;
        await(() -> logged(line));
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so whatever the activity begins
     * at startup has been started when this returns.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Scans every log item ShadowLog has captured, skipping items with no message, and returns
     * true at the first message that starts with prefix.
     */
    private static boolean loggedStart(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact match; message.equals(item.msg) gives false for a null msg, so no null check is
     * needed.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
