package com.norvarix.market;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.norvarix.http.AsyncHttpManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Shared base for updaters: builds the market query and logs only in debug builds of the host app.
 */
public abstract class AbstractUpdateAppManager {

    public static final String TAG = "AppUpdate";

    protected Context context;

    protected WeakReference<Context> contextWeakReference;
    protected boolean disableTestingMode = false;
    private AsyncHttpManager apiManager;

    public AbstractUpdateAppManager(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        this.context = contextWeakReference.get();
    }

    /**
     * Get BuildConfig field
     *
     * @param context the developer's context
     * @param field   BuildConfig java class name field
     * @return the value of field, otherwise it will be null
     */
    private Object readBuildConfigField(Context context, String field) {
        Object object = null;
        try {
            // Looks up the host app's BuildConfig by its package name. Returns null when that
            // class or field does not exist.
            Class buildCfgClazz = Class.forName(context.getPackageName() + ".BuildConfig");
            Field f = buildCfgClazz.getField(field);
            // The null receiver works because BuildConfig fields are static.
            object = f.get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            // do nothing
        }
        return object;
    }

    /**
     * Check whether the developer's app is built in debug mode
     *
     * @return true or false
     */
    private boolean isDebugMode() {
        boolean result = false;
        try {
            // A null result fails to unbox and throws here, so a missing DEBUG field reads as
            // false.
            result = (boolean) this.readBuildConfigField(context, "DEBUG");
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

    /**
     * Default app market api url.
     */
    protected String buildApiEndPoint() {
        // The version name is URL-encoded; the other values need no encoding.
        StringBuilder builder = new StringBuilder();
        builder.append("app_id")
                .append("=")
                .append(this.getPackageName());

        builder.append("&client_version")
                .append("=")
                .append(this.getCurrentAppVersion());

        builder.append("&client_version_name")
                .append("=")
                .append(Uri.encode(this.getCurrentAppVersionName()));

        builder.append("&hl")
                .append("=")
                .append(Locale.getDefault().getLanguage());

        // ts is in milliseconds, so each built URL differs from the previous one.
        builder.append("&ts")
                .append("=")
                .append(System.currentTimeMillis());

        // Subclasses append further parameters, each starting with "&" and URL-encoded.
        // The endpoint setting "unlimitedfreevpn.KEY_UPDATE_ENDPOINT" can point it at another host.
        return context.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .getString("unlimitedfreevpn.KEY_UPDATE_ENDPOINT", "https://market.updates.example/latest") + "?" + builder.toString();
    }

    /**
     * Get your current app version.
     *
     * @return current app version code.
     */
    protected int getCurrentAppVersion() {
        return UpdateAppUtil.getClientVersionCode(this.context);
    }

    /**
     * Get your current app version name.
     *
     * @return current app version name.
     */
    protected String getCurrentAppVersionName() {
        return UpdateAppUtil.getClientVersion(this.context);
    }

    public AsyncHttpManager getHttpManager() {
        return apiManager;
    }

    /**
     * Get package name of your application.
     *
     * @return package name
     */
    protected String getPackageName() {
        return context.getPackageName();
    }

    /**
     * update your application
     */
    public abstract void update();

    /**
     * Print log message if developer was debugging application
     *
     * @param msg message be printed
     */
    public void log(String msg) {
        // The reflective BuildConfig lookup runs again on every log call.
        if (this.isDebugMode()) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Print log message if developer was debugging application
     *
     * @param msg message be printed
     */
    public void logError(String msg) {
        if (this.isDebugMode()) {
            Log.e(TAG, msg);
        }
    }

    /**
     * CustomAppUpdater.update sets this. AppUpdater keeps its own httpManager field and does not
     * set it.
     */
    public void setAsyncHttpManager(AsyncHttpManager apiManager) {
        this.apiManager = apiManager;
    }
}
