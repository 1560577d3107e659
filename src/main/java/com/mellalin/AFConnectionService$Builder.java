package com.mellalin;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Builder to configure the instance; set config before accessing its state
 */
public class AFConnectionService$Builder {
    final AFConnectionService service;

    AFConnectionService$Builder(AFConnectionService service, Context context) {
        this.service = service;
        service.context = context;
    }

    public AFConnectionService$Builder addConnectionCallbacksListener(AFConnectionService$ServiceConnectionCallbacks listener) {
        service.connectionCallbacksListeners.add(new WeakReference<>(listener));
        return this;
    }

    public AFConnectionService$Builder addVPNConnectionStateListener(AFConnectionService$VPNConnectionStateListener listener) {
        service.connectionStateListeners.add(new WeakReference<>(listener));
        return this;
    }

    public AFConnectionService build() {
        return service;
    }

    public AFConnectionService$Builder setName(String name) {
        service.vpnName = name;
        return this;
    }

    public AFConnectionService$Builder setNotificationIcon(int resourceId) {
        service.iconResId = resourceId;
        return this;
    }
}
