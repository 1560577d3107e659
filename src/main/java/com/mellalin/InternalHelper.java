/*
 * Static helpers that read device facts: the Android ID, the mobile country and network codes
 * taken from the operator string, and a display name built from build properties.
 */
package com.mellalin;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Helper class that is hiding internal implementation from clients.
 */
class InternalHelper {

    /**
     * Uppercases only the first character; null or empty input gives an empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * @param c context
     * @return android id (hex string).
     */
    static String getAndroidId(Context c) {
        return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String getCellularMcc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
            return null;
        String networkOperator = tm.getNetworkOperator();
        // The operator string is the three-digit country code followed by the network code, so at
        // least five characters are required. A non-numeric value makes parseInt throw.
        if (TextUtils.isEmpty(networkOperator) || networkOperator.length() <= 4)
            return null;
        return Integer.toString(Integer.parseInt(networkOperator.substring(0, 3)));
    }

    static String getCellularMnc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
            return null;
        String networkOperator = tm.getNetworkOperator();
        if (TextUtils.isEmpty(networkOperator) || networkOperator.length() <= 4)
            return null;
        // parseInt drops leading zeros, so operator "23401" gives "1" here and "234" from
        // getCellularMcc.
        return Integer.toString(Integer.parseInt(networkOperator.substring(3)));
    }

    /**
     * Return a human readable identifier for this device.
     * Eg.: Samsung Galaxy S2, HTC Desire, LGE Nexus 4, ...
     */
    static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Manufacturer "abc" with model "abc 5" gives "Abc 5"; with model "Z9" it gives "Abc Z9".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
}
