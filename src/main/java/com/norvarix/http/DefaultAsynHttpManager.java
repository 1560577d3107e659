/*
 * Fetches update info as a low-priority GET through NetworkClient, parsed into UpdateAppInfo, and
 * forwards the outcome to the listener. On HTTP 200 it compares the installed version code with
 * the fetched version; client errors and any other status go to onError.
 */
package com.norvarix.http;

import android.content.Context;

import com.norvarix.market.UpdateAppUtil;
import com.norvarix.model.UpdateAppInfo;

import java.net.HttpURLConnection;

import unnamed.ApiResult;
import unnamed.HttpResponse;
import unnamed.NetworkClient;
import unnamed.ParsedResponseListener;
import unnamed.Priority;

public class DefaultAsynHttpManager extends AsyncHttpManager implements ParsedResponseListener<UpdateAppInfo> {

    /**
     * AppUpdater.reject cancels pending requests by this tag.
     */
    public static final String REQUEST_TAG = "REQ_UPDATE_APP_INFO";

    public DefaultAsynHttpManager(Context context, AsyncUpdateRequestListener<UpdateAppInfo> listener) {
        super(context, listener);
        try {
            // Initialization failures are only printed; fetchUpdateInfo still attempts the
            // request.
            NetworkClient.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchUpdateInfo(String appEndPoint) {
        NetworkClient
                .get(appEndPoint)
                .addHeader("User-Agent", System.getProperty("http.agent"))
                .setPriority(Priority.LOW)
                .setTag(REQUEST_TAG)
                .build()
                .getAsObject(UpdateAppInfo.class, this);
    }

    @Override
    public void onError(ApiResult response) {
        listener.onError(response.getErrorCode(), response.getErrorMessage());
    }

    @Override
    public void onResponse(HttpResponse response, UpdateAppInfo data) {
        int statusCode = response.code();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            int currentVersion = UpdateAppUtil.getClientVersionCode(context);
            // Installed 12 and fetched 13 gives true; equal versions give false.
            boolean needUpdate = currentVersion < data.getVersion();
            listener.onFetched(data, needUpdate);
        } else {
            // The HTTP status code itself is passed as the error code.
            listener.onError(statusCode, "Can't fetch update info.");
        }
    }
}
