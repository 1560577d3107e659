package com.norvarix.market;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.norvarix.display.ViewDisplay;
import com.norvarix.display.ViewDisplayType;
import com.norvarix.display.dialog.AbstractDialog;
import com.norvarix.display.notification.UpdateAppNotification;
import com.norvarix.http.AsyncHttpManager;
import com.norvarix.http.DefaultAsynHttpManager;
import com.norvarix.model.UpdateAppInfo;

import java.util.Date;
import java.util.Random;

import unnamed.NetworkClient;
import unnamed.UpdateFetchListener;

/**
 * Fetches update info and shows it as a dialog or a notification. Configure it with the with*
 * methods before calling update or forceUpdate.
 */
public class AppUpdater extends AbstractUpdateAppManager {

    private SharedPreferences preferences;
    private final String prefsName = "playup-app-updater";

    private final String notifyIdKey = "update_notify_id";
    private final String lastRequestKey = "last_request";

    private AsyncHttpManager httpManager = null;

    private ViewDisplay display;
    private ViewDisplayType displayType = ViewDisplayType.ALERT_DIALOG;

    private String devKey;
    /**
     * 0 means no id has been chosen yet. It is resolved the first time a notification is prepared.
     */
    private int notificationId = 0;

    private boolean dontShowIfNoUpdates = false;

    private UpdateAppInfo updateInfo;

    public AppUpdater(@NonNull Context context) {
        super(context);
        this.preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the fetched update info on the given updater.
     */
    public static UpdateAppInfo assignUpdateInfo(AppUpdater updater, UpdateAppInfo info) {
        updater.updateInfo = info;
        return info;
    }

    /**
     * Shows the update information of the given updater.
     */
    public static void dispatchShowUpdate(AppUpdater updater, boolean isFromApp, boolean showUpdateSuccessIfNoUpdates) {
        updater.showUpdate(isFromApp, showUpdateSuccessIfNoUpdates);
    }

    private void saveLastRequest(long miliseconds) {
        // commit writes synchronously on the calling thread.
        this.preferences.edit().putLong(this.lastRequestKey, miliseconds).commit();
    }

    /**
     * <p>
     * Check update information from the app market
     *
     * @param isFromApp call check update using by this class
     */
    private void requestUpdate(final boolean isFromApp) {
        // displayType is only null after withDisplayType(null). In that case no request is made.
        if (this.displayType == null) {
            Log.e("AppUpdater", "View Display must be specified.");
        } else {

            // A manager set by withAsyncHttpManager is used as it is. Otherwise a default one is
            // made for each call, so that its listener carries this call's isFromApp.
            AsyncHttpManager httpManager = this.httpManager;
            if (httpManager == null) {
                httpManager = new DefaultAsynHttpManager(this.context, new UpdateFetchListener(this, isFromApp));
            }

            // The time is saved before the fetch, so it records the attempt, whether or not the
            // fetch succeeds.
            this.saveLastRequest(new Date().getTime());
            httpManager.fetchUpdateInfo(buildApiEndPoint());
        }
    }

    /**
     * show update information to UI
     */
    private void showUpdate(boolean isFromApp, boolean showUpdateSuccessIfNoUpdates) {
        // Does nothing until update info has arrived and both display and context are present.
        if (this.updateInfo != null && this.display != null && this.context != null) {

            // The casts in the process methods assume display matches displayType. A mismatch
            // throws ClassCastException.
            if (this.displayType == ViewDisplayType.ALERT_DIALOG) {
                this.processUpdateWithDialog(isFromApp, this.updateInfo);

            } else if (this.displayType == ViewDisplayType.NOTIFICATION) {
                this.processUpdateWithNotification(isFromApp, this.updateInfo);
            }

            // showUpdateSuccessIfNoUpdates overrides dontShowIfNoUpdates. The notification display
            // still posts nothing when no update is available.
            if (showUpdateSuccessIfNoUpdates || !this.dontShowIfNoUpdates) {
                if (this.context instanceof Activity) {
                    // For a finishing activity, nothing is shown and pending requests are
                    // cancelled.
                    if (((Activity) this.context).isFinishing()) {
                        reject(context);
                    } else {
                        this.display.display();
                    }

                } else {
                    // With a non-Activity context, only the notification type can be shown.
                    if (this.displayType != ViewDisplayType.NOTIFICATION) {
                        Log.e("AppUpdater", "Not Activity, only support Context");
                    } else {
                        try {
                            this.display.display();
                        } catch (Exception e) {
                            reject(context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancel pending update info requests.
     */
    public static void reject(Context context) {
        Log.i("AppUpdater", "Canceling requests....");
        NetworkClient.cancel(DefaultAsynHttpManager.REQUEST_TAG);
    }

    /**
     * App market api url with the developer key.
     */
    @Override
    public String buildApiEndPoint() {
        String endPoint = super.buildApiEndPoint();
        // If withDevKey was never called, devKey is null and this appends "devkey=null".
        endPoint += "&devkey" + "=" + Uri.encode(this.devKey);
        return endPoint;
    }

    /**
     * Call when your app was released in Market
     *
     * @return The AppUpdater instance
     */
    public AppUpdater disableTestingMode() {
        this.disableTestingMode = true;
        return this;
    }

    /**
     * @return The AppUpdater instance
     */
    public AppUpdater dontShowIfNoUpdates() {
        this.dontShowIfNoUpdates = true;
        return this;
    }

    /**
     * check update information from the app market.
     * Always call API and display if has opdate
     */
    public void forceUpdate() {
        this.requestUpdate(false);
    }

    /**
     * @return a random id between 100 and 9999
     */
    protected int generateAppNotificationId() {
        // nextInt(9900) gives 0 to 9899. Adding 100 shifts the range to 100 to 9999.
        return new Random().nextInt(9900) + 100;
    }

    /**
     * Determine the last time the update info was sent
     */
    public long getLastRequest() {
        return this.preferences.getLong(this.lastRequestKey, 0L);
    }

    protected void processUpdateWithDialog(boolean isFromApp, UpdateAppInfo info) {
        AbstractDialog dialog = (AbstractDialog) this.display;
        dialog.setCancelable(isFromApp);
        dialog.withUpdateInfo(info);
    }

    protected void processUpdateWithNotification(boolean isFromApp, UpdateAppInfo info) {
        UpdateAppNotification notification = (UpdateAppNotification) this.display;
        notification.forceUpdate(!isFromApp);
        notification.withUpdateInfo(info);
        // An id set by withNotificationId wins. Otherwise the stored id is used, and if none
        // exists a random id is made and stored once, so the same id is used across launches.
        if (this.notificationId == 0) {
            if (this.preferences.contains(notifyIdKey)) {
                this.notificationId = this.preferences.getInt(notifyIdKey, generateAppNotificationId());
            } else {
                this.notificationId = generateAppNotificationId();
                this.preferences.edit().putInt(notifyIdKey, this.notificationId).commit();
            }
        }
        notification.withNotifyId(this.notificationId);
    }

    /**
     * Check update information from the app market.
     */
    @Override
    public void update() {
        this.requestUpdate(true);
    }

    /**
     * To assign custom AsyncHttpManager.
     *
     * @param manager AsyncHttpManager instance
     * @return The AppUpdater instance
     */
    public AppUpdater withAsyncHttpManager(@Nullable AsyncHttpManager manager) {
        // Passing null brings back the default manager on the next request.
        this.httpManager = manager;
        return this;
    }

    /**
     * The project Id, which will used to call appMarket API.
     *
     * @param devKey has been copied from the app market site.
     * @return The AppUpdater instance
     */
    public AppUpdater withDevKey(@NonNull String devKey) {
        this.devKey = devKey;
        // The key is also stored in preferences, but this class reads it only from the field.
        this.preferences.edit().putString("dev_key", this.devKey).commit();
        return this;
    }

    /**
     * Bind ViewDisplay to show update information
     *
     * @param display AlertDialog or Notification
     * @return The AppUpdater instance
     */
    public AppUpdater withDisplay(ViewDisplay display) {
        this.display = display;
        return this;
    }

    /**
     * Define display type.
     * ALERT_DIALOG | NOTIFICATION
     *
     * @param type type of View will be used to show update information
     * @return The AppUpdater instance
     */
    public AppUpdater withDisplayType(ViewDisplayType type) {
        this.displayType = type;
        return this;
    }

    /**
     * Input notify id to show on Status bar.
     * Only use it when ViewDisplayType is NOTIFICATION.
     *
     * @param id Notification Id
     * @return The AppUpdater instance
     */
    public AppUpdater withNotificationId(int id) {
        // withDisplayType(NOTIFICATION) must be called first. With the default ALERT_DIALOG type,
        // this throws.
        if (this.displayType != ViewDisplayType.NOTIFICATION) {
            throw new RuntimeException("Only set if AlertType is Notification");
        }
        // Ids below 1 are replaced with a random 100 to 9999, because 0 means unset.
        this.notificationId = (id < 1) ? generateAppNotificationId() : id;
        return this;
    }
}
