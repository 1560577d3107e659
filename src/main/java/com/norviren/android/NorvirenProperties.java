/*
 * Hands out SharedPreferences for named property groups, each in its own private file. The fixed
 * getters only supply the group names "extra", "gad", "fan" and "mvt" to
 * getCustomGroupPreferences.
 */
package com.norviren.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote-config store: each group of properties is a preference file of its own ("norviren_" and
 * the group's name).
 */
public final class NorvirenProperties {

    public static boolean sanitized = false;

    private final Context context;

    private NorvirenProperties(Context context) {
        // The application context is kept so that a store made from an Activity does not hold that
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    public static NorvirenProperties with(Context context) {
        return new NorvirenProperties(context);
    }

    public SharedPreferences getExtraPreferences() {
        return getCustomGroupPreferences("extra");
    }

    public SharedPreferences getGADPreferences() {
        return getCustomGroupPreferences("gad");
    }

    public SharedPreferences getFANPreferences() {
        return getCustomGroupPreferences("fan");
    }

    public SharedPreferences getMVTPreferences() {
        return getCustomGroupPreferences("mvt");
    }

    /**
     * Example: group "gad" maps to the file "norviren_gad", so every call with the same group name
     * reads and writes one file.
     */
    public SharedPreferences getCustomGroupPreferences(String group) {
        return context.getSharedPreferences("norviren_" + group, Context.MODE_PRIVATE);
    }
}
