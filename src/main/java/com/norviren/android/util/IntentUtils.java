/*
 * Builds intents for opening another app or its store page; the intents are returned, not started
 * here.
 */
package com.norviren.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Starts the named activity of the package, or the package's launcher activity when no activity
     * is named (null if it has none).
     */
    public static Intent getIntentStartActivity(Context context, String packageName, String activityName) {
        // A named activity must be a fully qualified class name, because setClassName takes the
        // package and the class separately.
        Intent intent = TextUtils.isEmpty(activityName)
                ? context.getPackageManager().getLaunchIntentForPackage(packageName)
                : new Intent().setClassName(packageName, activityName);
        if (intent != null) {
            // NEW_TASK lets the intent be started from a non-Activity context, such as a service
            // or the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Opens the package's store page; the activity name plays no part there.
     */
    public static Intent getOpenStoreIntent(String packageName, String activityName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
