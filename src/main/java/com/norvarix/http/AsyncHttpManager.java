/*
 * Base for fetchers that load update info from an endpoint. Subclasses implement fetchUpdateInfo
 * and report results through the stored listener, using the stored context.
 */
package com.norvarix.http;

import android.content.Context;

import com.norvarix.model.UpdateAppInfo;

public abstract class AsyncHttpManager {

    protected Context context;
    protected AsyncUpdateRequestListener<UpdateAppInfo> listener;

    public AsyncHttpManager(Context context, AsyncUpdateRequestListener<UpdateAppInfo> listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void fetchUpdateInfo(String appEndPoint);

    public Context getContext() {
        return context;
    }

    public AsyncUpdateRequestListener<UpdateAppInfo> getListener() {
        return listener;
    }
}
