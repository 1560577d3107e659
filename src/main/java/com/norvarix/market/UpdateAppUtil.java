/*
 * Static helpers that read the installed app's version code, version name and label through
 * AppUtils and the package manager.
 */
package com.norvarix.market;

import android.content.Context;

import com.norvarix.model.UpdateAppInfo;

import unnamed.AppUtils;

/**
 * Facts about the installed app that the updater compares with the fetched version record.
 */
public final class UpdateAppUtil {

    private UpdateAppUtil() {
    }

    public static int getClientVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }

    public static String getClientVersion(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * True only for a record newer than the installed version, the same strict test the fetch
     * makes.
     */
    public static boolean isUpdateAvailable(Context context, UpdateAppInfo info) {
        // The test is strict: installed code 12 against record version 12 gives false, and against
        // 13 gives true. A null record never counts as an update.
        return info != null && getClientVersionCode(context) < info.getVersion();
    }

    public static CharSequence getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }
}
