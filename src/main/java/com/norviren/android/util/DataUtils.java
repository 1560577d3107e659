/*
 * Static helper around Android's URLUtil for telling network addresses from other strings.
 */
package com.norviren.android.util;

import android.webkit.URLUtil;

public final class DataUtils {

    private DataUtils() {
    }

    /**
     * True for an http or https address; false for null.
     */
    public static boolean isUrl(String value) {
        return URLUtil.isNetworkUrl(value);
    }
}
