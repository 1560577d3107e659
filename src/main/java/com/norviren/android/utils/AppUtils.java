/*
 * Checks a runtime permission through ContextCompat; true only when the result is
 * PERMISSION_GRANTED, so a denied permission gives false.
 */
package com.norviren.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class AppUtils {

    private AppUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
