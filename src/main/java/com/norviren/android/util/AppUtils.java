/*
 * Static helpers for the default locale's language code, such as "en", and for whether a package
 * is installed, which is decided by whether the package lookup throws.
 */
package com.norviren.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
