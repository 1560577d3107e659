package com.norvarix.market;

import android.content.Context;
import android.net.Uri;
import android.content.SharedPreferences;

import com.norvarix.http.AsyncHttpManager;
import com.norvarix.http.AsyncUpdateRequestListener;
import com.norvarix.http.DefaultAsynHttpManager;
import com.norvarix.model.UpdateAppInfo;

/**
 * Hands the fetched info to a caller-supplied listener and shows no UI.
 */
public class CustomAppUpdater extends AbstractUpdateAppManager {

    private SharedPreferences preferences;

    private AsyncUpdateRequestListener<UpdateAppInfo> listener;
    private AsyncHttpManager httpManager;

    /**
     * Defaults to empty, so the endpoint ends with "&devkey=" until withDevKey is called.
     */
    private String devKey = "";

    public CustomAppUpdater(Context context) {
        super(context);
        // Uses its own preferences file, so its last request time stays separate from
        // AppUpdater's.
        this.preferences = context.getSharedPreferences("custom-app-updater", Context.MODE_PRIVATE);
    }

    private void saveLastRequest(long miliseconds) {
        this.preferences.edit().putLong("last_request", miliseconds).commit();
    }

    /**
     * App market api url with the developer key.
     */
    @Override
    protected String buildApiEndPoint() {
        String endPoint = super.buildApiEndPoint();
        endPoint += "&devkey" + "=" + Uri.encode(this.devKey);
        return endPoint;
    }

    public CustomAppUpdater disableTestingMode() {
        this.disableTestingMode = true;
        return this;
    }

    /**
     *
     * @return miliseconds
     */
    public long getLastRequest() {
        return this.preferences.getLong("last_request", 0L);
    }

    /**
     * Make a request to the app market.
     */
    @Override
    public void update() {
        // withListener must be called before update. Without a listener this throws.
        if (listener == null) {
            throw new RuntimeException("Listener must be specified.");

        } else {
            if (this.httpManager == null || this.httpManager.getListener() != listener) {
                // The manager is made anew when withListener has set another listener since.
                this.httpManager = new DefaultAsynHttpManager(this.context, listener);
            }
            this.setAsyncHttpManager(this.httpManager);
            // Saved before the fetch, so it records the attempt rather than a success.
            this.saveLastRequest(System.currentTimeMillis());
            this.httpManager.fetchUpdateInfo(buildApiEndPoint());
        }
    }

    /**
     * The project Id, which will used to call appMarket API.
     *
     * @param devKey has been copied from the app market site.
     * @return The CustomAppUpdater instance
     */
    public CustomAppUpdater withDevKey(String devKey) {
        this.devKey = devKey;
        this.preferences.edit().putString("dev_key", this.devKey).commit();
        return this;
    }

    /**
     * Listener to receive the fetched update info
     *
     * @return The CustomAppUpdater instance
     */
    public CustomAppUpdater withListener(AsyncUpdateRequestListener<UpdateAppInfo> listener) {
        this.listener = listener;
        return this;
    }
}
