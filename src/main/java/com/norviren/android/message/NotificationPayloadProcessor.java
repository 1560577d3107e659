/*
 * Turns a JSON payload into a system notification that opens an installed app's activity or a
 * store page for it. process() runs its gates first: flow state, config permission, a non-empty
 * payload, an accepted type, the target and expiry. It then fills the instance fields through
 * loadContent, loadStoreInfo and loadSettings and builds the launch intent. Finally it posts at
 * once or hands showNotification to a date-time or interval schedule task. showNotification reads
 * the instance fields when it runs, and with an image URL it posts from an asynchronous bitmap
 * callback.
 */
package com.norviren.android.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.norviren.android.util.AppUtils;
import com.norviren.android.util.DataUtils;
import com.norviren.android.util.IntentUtils;
import com.norviren.android.NorvirenLogger;
import com.norviren.android.task.BaseDateTimeScheduleTask;
import com.norviren.android.task.BaseIntervalScheduleTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.ApiResult;
import unnamed.NetworkClient;
import unnamed.BitmapRequestListener;

public class NotificationPayloadProcessor extends PayloadProcessor {

    /**
     * Table of 42 strings built once at class load; every JSON key, type name and log message in
     * this class is read from it by a fixed index.
     */
    private static final String[] STRINGS;
    NotificationManager notificationManager;
    /**
     * Maps icon names to built-in Android drawables; buildNotification looks up the payload's icon
     * name here for the small icon.
     */
    private static Map<String, Integer> iconMap;
    static {
        // Decodes the packed string table
        String[] decoded = new String[42];
        // The packed text is walked in segments, starting with a given first length; after each
        // segment, the character that follows it supplies the next segment's length.
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int segmentLength = 6;
        int position = -1;
        boolean lastPart = false;
        while (true) {
            int start = position + 1;
            char[] chars = packed.substring(start, start + segmentLength).toCharArray();
            int index = 0;
            // Each character is XORed with one of seven keys chosen by its index modulo 7, so the
            // key cycle restarts at every segment.
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 117;
                        break;
                    case 1:
                        key = 81;
                        break;
                    case 2:
                        key = 99;
                        break;
                    case 3:
                        key = 116;
                        break;
                    case 4:
                        key = 123;
                        break;
                    case 5:
                        key = 17;
                        break;
                    default:
                        key = 126;
                        break;
                }
                chars[index] = (char) (key ^ chars[index]);
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded strings share one instance.
            decoded[count++] = new String(chars).intern();
            position = start + segmentLength;
            if (position < packedLength) {
                segmentLength = packed.charAt(position);
            } else if (!lastPart) {
                packed = "";
                packedLength = packed.length();
                segmentLength = 8;
                position = -1;
                lastPart = true;
            } else {
                break;
            }
        }
        STRINGS = decoded;

        // Filled only after STRINGS is assigned, because every key comes from the table.
        iconMap = new ConcurrentHashMap<>();
        iconMap.put(STRINGS[5], android.R.drawable.btn_star_big_on);
        iconMap.put(STRINGS[17], android.R.drawable.ic_popup_reminder);
        iconMap.put(STRINGS[28], android.R.drawable.presence_away);
        iconMap.put(STRINGS[29], android.R.drawable.sym_action_chat);
        iconMap.put(STRINGS[10], android.R.drawable.ic_dialog_alert);
        iconMap.put(STRINGS[12], android.R.drawable.ic_menu_gallery);
        iconMap.put(STRINGS[0], android.R.drawable.ic_menu_camera);
        iconMap.put(STRINGS[39], android.R.drawable.ic_dialog_email);
        iconMap.put(STRINGS[11], android.R.drawable.sym_def_app_icon);
    }

    /* Notification Variables */

    String title;
    String text;
    String ticker;
    String iconName;
    boolean playSound;
    int notificationId;
    boolean highPriority;

    private String imageUrl;

    Intent intent;


    protected NotificationPayloadProcessor(Context context, JSONObject data) {
        super(context, data);

        // The result is cast to NotificationManager, so the service name at this index must
        // resolve to that type.
        notificationManager = (NotificationManager)context.getSystemService(STRINGS[13]);

    }


    /**
     * Builds the notification for showNotification: the content intent is a PendingIntent with
     * request code id, and FLAG_UPDATE_CURRENT lets a later post with the same id replace that
     * intent's extras. If iconName is not in iconMap, the small icon falls back to the entry under
     * STRINGS[35].
     */
    private Notification buildNotification(int id, String title, String message, String ticker, boolean priority, Bitmap iconBitmap, String iconName, boolean playNotificationSound, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(ticker)
                         .setContentTitle(title)
                         .setContentText(message).setSmallIcon(iconMap.get(iconName) != null ? iconMap.get(iconName) : iconMap.get(STRINGS[35]))
                         .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                         .setPriority(Notification.PRIORITY_MAX)
                         .setSound(playNotificationSound ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null);

        if (iconBitmap != null) {
            builder.setLargeIcon(iconBitmap);
        }

        Notification notif = builder.build();
        // With priority the notification is both ongoing and auto-cancel; without it, it is
        // auto-cancel only.
        if (priority) {
            notif.flags |= Notification.FLAG_ONGOING_EVENT;
            notif.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notif.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        return notif;
    }

    /**
     * Same as the full builder, but with no large-icon bitmap.
     */
    private Notification buildNotification(int id, String title, String message, String ticker, boolean priority, String iconName, boolean playNotificationSound, Intent intent) {
        return buildNotification(id, title, message, ticker, priority, null, iconName, playNotificationSound, intent);
    }

    private String packageName;
    private String activityName;

    /**
     * When true, a store-type payload opens the store even if the package is already installed.
     */
    private boolean forceStore;



    /**
     * Posting with notificationId replaces any shown notification that has the same id. The method
     * reads the fields at call time, so a scheduled task shows whatever values they hold when it
     * fires.
     */
    final void showNotification() {
        if (!DataUtils.isUrl(imageUrl)) {
            Notification notif = buildNotification(notificationId, title, text, ticker, highPriority, iconName, playSound, intent);
            notificationManager.notify(notificationId, notif);
        }
        else {
            // The image is fetched asynchronously, limited to 96 by 96 pixels in ARGB_8888, so the
            // notification is posted later from one of the two callbacks.
            NetworkClient.get(imageUrl)
                    .setBitmapMaxHeight(96)
                    .setBitmapMaxWidth(96)
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .build()
                    .getAsBitmap(new BitmapRequestListener() {
                        @Override
                        public void onError(ApiResult error) {
                            // If the image fails to load, the same notification is still posted,
                            // just without a large icon.
                            Notification notif = buildNotification(notificationId, title, text, ticker, highPriority, iconName, playSound, intent);
                            int state = PayloadProcessor.flowState;
                            notificationManager.notify(notificationId, notif);
                            if (NorvirenLogger.loggingEnabled) {
                                PayloadProcessor.flowState = state;
                            }
                        }

                        @Override
                        public void onResponse(Bitmap response) {

                            // On success, the fetched bitmap becomes the large icon.
                            Notification notif = buildNotification(notificationId, title, text, ticker, highPriority, response, iconName, playSound, intent);
                            int state = PayloadProcessor.flowState;
                            notificationManager.notify(notificationId, notif);
                            if (state != 0) {
                                NorvirenLogger.loggingEnabled = !NorvirenLogger.loggingEnabled;
                            }
                        }
                    });
        }

    }


    /**
     * Returns true at the first null or empty argument; with no arguments it returns false.
     */
    private boolean anyEmpty(String... strings) {
        boolean empty = false;
        for (String string : strings) {
            if (TextUtils.isEmpty(string)) {
                empty = true;
                break;
            }
        }
        return empty;
    }

    /**
     * Loads title, text and ticker from a nested content object, with empty strings as defaults.
     * It then overrides each one from a per-language object if the payload has one.
     */
    private void loadContent() {
        if (payload.has(STRINGS[40])) {
            JSONObject content = payload.optJSONObject(STRINGS[14]);
            if (content.has(STRINGS[35])) {
                content = content.optJSONObject(STRINGS[35]);

                title = content.optString(STRINGS[18], "");
                text = content.optString(STRINGS[3], "");

                ticker = content.optString(STRINGS[27], "");
                String languageCode = AppUtils.getLanguageCode();
                // Uses the object keyed by the device language code if the payload has it,
                // otherwise the object under STRINGS[35]; values missing there keep the defaults
                // read above.
                JSONObject languageSpecific = payload.optJSONObject(!payload.has(languageCode) ? STRINGS[35] : languageCode);
                if (languageSpecific != null && languageSpecific.length() > 0) {
                    title = languageSpecific.optString(STRINGS[31], title);
                    text = languageSpecific.optString(STRINGS[1], text);
                    ticker = languageSpecific.optString(STRINGS[25], ticker);
                }

            }
        }
    }

    /**
     * Without the app-info key, packageName stays null, and anyEmpty in process then rejects the
     * payload.
     */
    private void loadStoreInfo() {
        if (payload.has(STRINGS[32])) {
            JSONObject appInfo = payload.optJSONObject(STRINGS[38]);
            packageName = appInfo.optString(STRINGS[19], "");
            activityName = appInfo.optString(STRINGS[24], "");
        }
    }

    /**
     * Without a settings object, notificationId keeps its default of 0 and imageUrl stays null, so
     * showNotification posts without fetching.
     */
    private void loadSettings() {

        if (!payload.has(STRINGS[36])) {
            iconName = STRINGS[35];
            playSound = false;
            highPriority = false;
            forceStore = false;
            return;
        }
        JSONObject settings = payload.optJSONObject(STRINGS[30]);
        // If no id is given, the current time in seconds is used: 1,000,000,123,456 ms becomes id
        // 1,000,000,123, so payloads posted in different seconds do not replace each other.
        notificationId = settings.optInt(STRINGS[8], (int) (System.currentTimeMillis() / 1000));
        iconName = settings.optString(STRINGS[37], STRINGS[35]);
        imageUrl = settings.optString(STRINGS[2], "");
        highPriority = settings.optBoolean(STRINGS[20], false);
        playSound = settings.optBoolean(STRINGS[4], false);
        forceStore = settings.optBoolean(STRINGS[41], false);
    }


    /**
     * Returns null when the type matches neither branch, when a launch-type app is not installed,
     * or when a store-type app is installed and forceStore is false; process treats null as an
     * error.
     */
    private Intent createLaunchIntent() {
        Intent intent = null;
        String type = getType();
        if (type.equals(STRINGS[33])) {
            if (AppUtils.isInstalled(context, packageName)) {
                intent = IntentUtils.getIntentStartActivity(context, packageName, activityName);
            }
        } else if (type.equals(STRINGS[6])) {
            if (!AppUtils.isInstalled(context, packageName) || forceStore) {
                intent = IntentUtils.getOpenStoreIntent(packageName, activityName);
            }
        }
        return intent;
    }

    /**
     * The task is registered under a fixed name from the table. Its doTask calls showNotification,
     * and onNotYet does nothing.
     */
    private void scheduleRepeatingNotification() {
        new BaseIntervalScheduleTask(context, STRINGS[7]) {
            @Override
            public void onNotYet() {
            }

            @Override
            public void doTask() {
                showNotification();
            }
        }.doEvery(getPeriod()).doFirst().execute();
    }


    /**
     * The task is named by getTaskName(). When due, it shows the notification and then calls
     * nextTime() to move on to the next run.
     */
    private void scheduleNotificationAt() {
        new BaseDateTimeScheduleTask(context, getTaskName()) {
            @Override
            protected void onDue() {
                showNotification();
                nextTime();
            }

            @Override
            protected void onNotDue() {

            }
        }.schedule(getPeriod(), getTime()).execute();
    }

    /**
     * Delegates entirely to the config's notify permission.
     */
    private boolean isNotificationAllowed() {
        return config.isNotifyAllowed();
    }

    @Override
    protected void process() {
        // Any nonzero flow state stops processing before any check, field load or log message.
        if (PayloadProcessor.flowState != 0) {
            return;
        }
        if (isNotificationAllowed()) {
            if (payload != null && payload.length() > 0) {
                // Only the two accepted type values pass; an empty type is rejected first.
                if (!TextUtils.isEmpty(getType()) && (TextUtils.equals(getType(), STRINGS[34]) || TextUtils.equals(getType(), STRINGS[9]))) {
                    // A target is checked only if one is present; an empty target skips the check.
                    if (!TextUtils.isEmpty(getTarget()) && !isTargetValid()) {
                        NorvirenLogger.error(STRINGS[26]);
                        return;
                    }
                    if (isExpired()) {
                        NorvirenLogger.error(STRINGS[23]);
                        return;
                    }
                    // Set the variables
                    loadContent();
                    // The three loaders must run before anyEmpty and createLaunchIntent, since
                    // both read the fields they set.
                    loadStoreInfo();
                    loadSettings();


                    // Title, text, ticker and package name are all required; a null or empty value
                    // in any of them stops processing.
                    if (anyEmpty(title, text, ticker, packageName)) {
                        NorvirenLogger.error(STRINGS[15]);
                        return;
                    }
                    else {

                        intent = createLaunchIntent();
                        if (intent != null) {

                            // A scheduled payload takes precedence over a repeating one; only a
                            // payload that is neither is shown immediately.
                            if (isScheduled()) {
                                scheduleNotificationAt();
                            } else {
                                if (isRepeating()) {
                                    scheduleRepeatingNotification();
                                } else {
                                    showNotification();
                                }
                            }
                        } else {
                            NorvirenLogger.error(STRINGS[22]);
                            return;
                        }
                    }
                }
                else {
                    NorvirenLogger.error(STRINGS[21]);
                    return;
                }
            }
            else {
                NorvirenLogger.error(STRINGS[16]);
            }
        }
        else {
            NorvirenLogger.error(STRINGS[16]);
        }
    }
}
