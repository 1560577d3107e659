/*
 * Robolectric tests of AppUpdater against a ReplacementServer, with the update endpoint preference
 * pointed at the server's /latest path before each test. The first test checks that update() shows
 * a dialog whose positive button starts a VIEW intent for the app's store page. The second checks
 * that two updaters leave a single notification, and that forceUpdate notifications are ongoing
 * while update() ones are not. The third checks that an installed version equal to the served one
 * gives a "No updates" dialog, or no dialog at all after dontShowIfNoUpdates. Fetches finish
 * asynchronously, so every check polls with await before asserting.
 */
package com.norvarix.market;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.norvarix.display.ViewDisplayType;
import com.norvarix.display.dialog.MaterialThemeDialog;
import com.norvarix.display.notification.UpdateAppNotification;
import com.norvarix.http.DefaultAsynHttpManager;
import com.norvarix.model.UpdateAppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import replacement.ReplacementServer;
import unnamed.UpdateFetchListener;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    /**
     * Started in setUp and stopped in tearDown; its address goes into the endpoint preference, so
     * each test talks to its own server.
     */
    private ReplacementServer server;
    /**
     * Built and driven through create, start and resume by setup(); it gives the updater its
     * context, and its shadow records the intents the updater starts.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer().start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test relies on the updater reading its endpoint from this key; commit() writes
        // synchronously, so the value is stored before any updater is built.
        activity.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putString("unlimitedfreevpn.KEY_UPDATE_ENDPOINT", "http://" + server.address() + "/latest").commit();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is always stopped.
        server.stop();
    }

    @Test
    public void updateShowsTheDialogThatOpensTheUpdateUrl() throws Exception {
        // The installed version is left as it is, so the served version counts as newer and the
        // "Update available" dialog is expected.
        new AppUpdater(activity).withDevKey("key").withDisplay(new MaterialThemeDialog(activity)).update();

        AlertDialog dialog = awaitDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        // performClick runs the button's handler; idling the main looper then runs anything the
        // handler posted, so the started intent is recorded before it is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes and returns the oldest intent the activity started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), opened.getDataString());
    }

    @Test
    public void forceUpdateShowsTheNotificationUnderOneStoredId() throws Exception {
        // Robolectric's shadow of this manager keeps every posted notification, which the checks
        // below read.
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification first = null;
        // Two runs, each with a new AppUpdater; each waits until the first notification differs
        // from the one seen before, so the second run observes its own post rather than the
        // first's.
        for (int run = 0; run < 2; run++) {
            new AppUpdater(activity).withDevKey("key").withDisplayType(ViewDisplayType.NOTIFICATION)
                    .withDisplay(new UpdateAppNotification(activity)).forceUpdate();
            // Copied into an effectively final local so the lambda can capture it, since first is
            // reassigned; on the first run it is null, so any posted notification ends the wait.
            Notification earlier = first;
            await(() -> !shadowOf(manager).getAllNotifications().isEmpty()
                    && shadowOf(manager).getAllNotifications().get(0) != earlier);
            first = shadowOf(manager).getAllNotifications().get(0);
        }
        // the second updater reuses the id stored by the first, so its notification replaces the first
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Update available", shadowOf(notification).getContentTitle().toString());
        // forceUpdate is not from the app, so the notification can't be swiped away
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // update, then forceUpdate on the same updater: each call keeps its own kind
        AppUpdater updater = new AppUpdater(activity).withDevKey("key").withDisplayType(ViewDisplayType.NOTIFICATION)
                .withDisplay(new UpdateAppNotification(activity));
        updater.update();
        // Waiting for an object other than notification makes sure fromApp is the one update()
        // posted, not the earlier forceUpdate one.
        await(() -> shadowOf(manager).getAllNotifications().get(0) != notification);
        Notification fromApp = shadowOf(manager).getAllNotifications().get(0);
        assertFalse((fromApp.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        updater.forceUpdate();
        // Same wait, now for the notification that forceUpdate posts on the same updater.
        await(() -> shadowOf(manager).getAllNotifications().get(0) != fromApp);
        assertTrue((shadowOf(manager).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void sameVersionShowsNoUpdatesOrNothingWhenTold() throws Exception {
        // The installed versionCode becomes 2 and is reinstalled through the shadow package
        // manager; the "No updates" title shows this equals the served version.
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        info.versionCode = 2;
        shadowOf(activity.getPackageManager()).installPackage(info);

        new AppUpdater(activity).withDisplay(new MaterialThemeDialog(activity)).update();
        assertEquals("No updates", shadowOf(awaitDialog()).getTitle().toString());

        // Clears the dialog recorded above, so getLatestAlertDialog can return null if the quiet
        // updater shows nothing.
        ShadowAlertDialog.reset();
        AppUpdater quiet = new AppUpdater(activity).withDisplay(new MaterialThemeDialog(activity)).dontShowIfNoUpdates();
        AtomicBoolean fetched = new AtomicBoolean();
        // The listener is wrapped only to learn when the fetch finished; without that moment, the
        // absence of a dialog would prove nothing.
        quiet.withAsyncHttpManager(new DefaultAsynHttpManager(activity, new UpdateFetchListener(quiet, true) {
            @Override
            public void onFetched(UpdateAppInfo fetchedInfo, boolean hasUpdate) {
                // super runs first, so the updater's own handling, and any dialog it would show,
                // happens before fetched is set.
                super.onFetched(fetchedInfo, hasUpdate);
                fetched.set(true);
            }
        })).update();
        await(fetched::get);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Polls until Robolectric has recorded an AlertDialog and returns the latest one; it does not
     * tell dialogs apart, so a test that shows two must reset ShadowAlertDialog between them.
     */
    private AlertDialog awaitDialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
