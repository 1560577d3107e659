/*
 * Keeps one lazily created wrapper around a single private SharedPreferences file. It offers typed
 * reads with a default from the caller and typed writes. Every put opens a new editor and calls
 * apply, so reads see the new value at once while the disk write is queued in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;


    private static SharedPrefsManager instance;

    private SharedPrefsManager(Context context) {
        // MODE_PRIVATE lets only this app read and write the file.
        prefs = context.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The Context given on the first call opens the preferences. Later calls return the same
     * object whatever Context they pass.
     */
    public static SharedPrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsManager(context);
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply() does not wait for the disk write and does not report whether it failed.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

}
