/*
 * Builds and posts a status-bar notification that opens the update URL, but only when the stored
 * update info reports a newer version. The chained with* and forceUpdate setters only store
 * values. display() then runs onInitNotification, which fills one reused NotificationCompat
 * builder from those fields and falls back to library strings and icons for any left unset. After
 * posting, it logs a show event carrying the need and force flags through the reflective analytics
 * wrapper, and ignores any exception from that step.
 */
package com.norvarix.display.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat.Builder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.norvarix.R;
import com.norvarix.display.ViewDisplay;
import com.norvarix.market.FirebaseAnalytics;
import com.norvarix.market.UpdateAppUtil;
import com.norvarix.model.UpdateAppInfo;

import java.lang.ref.WeakReference;

/**
 * <p>
 * This class will show notification if your app need update.
 **/
public final class UpdateAppNotification implements ViewDisplay {

    private Context context;
    private WeakReference<Context> contextRef;
    /**
     * Reused across display() calls, so a setting from an earlier call stays unless a later call
     * overwrites it; setOngoing, for example, is only ever set to true here.
     */
    private Builder notificationBuilder;
    private FirebaseAnalytics analytics;

    private UpdateAppInfo updateInfo;

    /**
     * Default id when withNotifyId is not called; posting again with the same id replaces the
     * earlier notification.
     */
    private int notifyId = 200917;
    /**
     * Holds a color resource id, not an ARGB value; 0 means unset, so no color is applied.
     */
    private int color = 0;
    private int largeIcon;
    private int smallIcon;

    private String description;
    private String title;
    private String tickerText;

    /**
     * When true, the notification is made ongoing, so the user cannot swipe it away.
     */
    private boolean forced = false;
    /**
     * Set only in onInitNotification; stays false while updateInfo is null, so display() then
     * posts nothing.
     */
    private boolean updateAvailable = false;

    public UpdateAppNotification(Context context) {
        contextRef = new WeakReference<>(context);
        this.context = contextRef.get();
        // Notifications are built on the "CHANNEL_UPDATE" channel id.
        this.notificationBuilder = new Builder(context, "CHANNEL_UPDATE");
        this.analytics = FirebaseAnalytics.get(context);
    }

    @Override
    public void display() {
        // Must run before the check below, because it computes updateAvailable.
        this.onInitNotification();
        if (this.updateAvailable) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = this.notificationBuilder.build();
            nm.notify(this.notifyId, notification);
            try {
                Bundle bundle = new Bundle();
                bundle.putBoolean("need_update", UpdateAppUtil.isUpdateAvailable(context, updateInfo));
                bundle.putBoolean("force_update", this.forced);
                analytics.logEvent("UPDATE_NOTIFICATION_onShow", bundle);
            } catch (Exception e) {
                // DO Nothing.
            }
        }
    }

    public UpdateAppNotification forceUpdate(boolean forced) {
        this.forced = forced;
        return this;
    }

    /**
     * Does nothing when no update info was given; otherwise it sets the tap intent, ticker, icons,
     * title, text, priority and cancel behavior.
     */
    protected void onInitNotification() {
        if (this.updateInfo != null) {
            this.updateAvailable = UpdateAppUtil.isUpdateAvailable(context, this.updateInfo);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.updateInfo.getUpdateUrl()));
            // Request code 0 with FLAG_UPDATE_CURRENT updates an existing matching PendingIntent
            // instead of creating another.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            this.notificationBuilder.setContentIntent(pIntent);

            // Setup Color
            if (color != 0) {
                this.notificationBuilder.setColor(ContextCompat.getColor(context, this.color));
            }

            // Setup Ticker
            if (TextUtils.isEmpty(this.tickerText)) {
                // With no ticker set, the default string is formatted with the app's label.
                this.notificationBuilder.setTicker(context.getString(R.string.notification_ticker, UpdateAppUtil.getAppLabel(context)));
            } else {
                this.notificationBuilder.setTicker(this.tickerText);
            }

            // Setup SmallIcon
            if (this.smallIcon != 0) {
                this.notificationBuilder.setSmallIcon(this.smallIcon);
            } else {
                this.notificationBuilder.setSmallIcon(R.drawable.ic_def_update_small_icon);
            }

            // Setup LargeIcon
            if (this.largeIcon == 0) {
                // With no large icon set, the app's own launcher icon id is used; on failure
                // largeIcon stays 0.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    // Stored in the field, so later display() calls reuse it without another
                    // lookup.
                    this.largeIcon = applicationInfo.icon;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // decodeResource yields null when the resource cannot be decoded as a bitmap, which
            // leaves no large icon.
            this.notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), this.largeIcon));

            // Setup ContentTitle
            this.notificationBuilder.setContentTitle(TextUtils.isEmpty(this.title) ? context.getString(R.string.notification_title) : this.title);

            // Setup ContentText
            this.notificationBuilder.setContentText(TextUtils.isEmpty(this.description) ? context.getString(R.string.notification_description) : this.description);

            // Affects devices that use per-notification priority; on channel-based systems the
            // channel importance decides.
            this.notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            if (this.forced) {
                this.notificationBuilder.setOngoing(true);
            }
            // Tapping the notification removes it, even when it is ongoing.
            this.notificationBuilder.setAutoCancel(true);
        }
    }

    /**
     * The setters only store values; they take effect on the next display() call.
     */
    public UpdateAppNotification withDescription(String description) {
        this.description = description;
        return this;
    }

    public UpdateAppNotification withLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public UpdateAppNotification withNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public UpdateAppNotification withSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public UpdateAppNotification withTickerText(String tickerText) {
        this.tickerText = tickerText;
        return this;
    }

    public UpdateAppNotification withTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppNotification withUpdateInfo(UpdateAppInfo updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }
}
