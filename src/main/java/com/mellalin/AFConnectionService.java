package com.mellalin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.RemoteException;

import com.mellalin.pojo.CredentialsResponse;

import de.blinkt.openvpn.api.ExternalOpenVPNService;
import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;
import de.blinkt.openvpn.api.TrafficStatus;
import de.blinkt.openvpn.core.ExternalTracker;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AFConnectionService {

    private CredentialsResponse credentials;
    Context context;
    final String TAG = getClass().getSimpleName();
    int iconResId;

    @SuppressLint("StaticFieldLeak")
    private static AFConnectionService instance;

    IOpenVPNAPIService openVPNAPIService;

    List<WeakReference<AFConnectionService$ServiceConnectionCallbacks>> connectionCallbacksListeners = new CopyOnWriteArrayList<>();

    List<WeakReference<AFConnectionService$VPNConnectionStateListener>> connectionStateListeners = new CopyOnWriteArrayList<>();

    private AFConnectionService$VPNConnectionState connectionState = AFConnectionService$VPNConnectionState.NOT_CONNECTED;

    private Protocol protocol = Protocol.AUTO;

    IOpenVPNStatusCallback serviceCallback
            = new AFConnectionService$ServiceCallback(this);

    private ServiceConnection serviceConnection = new AFConnectionService$ServiceConnect(this);


    String vpnName = "Unnamed VPN";

    /**
     * static method to get instance of AFConnectionService
     *
     * @return instance AFConnectionService
     */
    public static AFConnectionService getInstance() {
        if (instance == null)
            instance = new AFConnectionService();
        return instance;
    }

    /**
     * Connect with the given credentials; the VPN is started once the permission result reaches onActivityResult()
     *
     * @param credentials: the vpn credentials choose to connect
     * @param activity     activity used to request the VPN permission, may be null
     */
    public void connect(CredentialsResponse credentials, Activity activity) {
        this.credentials = credentials;
        onVPNConnectionStateChanged(AFConnectionService$VPNConnectionState.CONNECTING);

        try {
            Intent intent = VpnService.prepare(context);
            if (intent != null) {

                context.sendBroadcast(ExternalTracker.trackingIntent("prepare", "result", "notnull"));

                if (activity != null) {
                    try {
                        activity.startActivityForResult(intent, 4658);
                    } catch (ActivityNotFoundException ane) {
                        // no permission dialog available, proceed as if granted
                        onActivityResult(4658, Activity.RESULT_OK, null);
                        return;
                    }
                }

                onVPNPermissionRequested();


            } else {
                // permission already granted
                context.sendBroadcast(ExternalTracker.trackingIntent("prepare", "result", "null"));

                onActivityResult(4658, Activity.RESULT_OK, null);
            }
        } catch (Exception e) {
            onVPNConnectionStateChanged(AFConnectionService$VPNConnectionState.NOT_CONNECTED);
        }
    }

    /**
     * disconnect current connected VPN
     */
    public void disconnect() {

        if (connectionState != AFConnectionService$VPNConnectionState.NOT_CONNECTED) {
            try {
                openVPNAPIService.disconnect();
            } catch (Throwable e) {
            }
        }
    }

    public AFConnectionService$TrafficStats getTrafficStats() {
        long startTime = System.currentTimeMillis();
        AFConnectionService$TrafficStats trafficStats = new AFConnectionService$TrafficStats();
        trafficStats.setStartTime(startTime);
        if (openVPNAPIService != null) {
            try {
                TrafficStatus stats = openVPNAPIService.getTrafficStats();

                if (stats != null) {
                    trafficStats.setBytesIn(stats.getTrafficIn());
                    trafficStats.setBytesOut(stats.getTrafficOut());
                    trafficStats.setStartTime(stats.getStartTime());
                    trafficStats.setAllTrafficIn(stats.getAllTrafficIn());
                    trafficStats.setAllTrafficOut(stats.getAllTrafficOut());
                }
            } catch (Throwable e) {
            }
        }

        return trafficStats;
    }

    /**
     * get current connection state of VPN
     *
     * @return current vpn connect state
     */
    public AFConnectionService$VPNConnectionState getVPNConnectionState() {
        return connectionState;
    }

    /**
     * is Background service connected
     *
     * @return boolean
     */
    public boolean isServiceConnected() {
        return openVPNAPIService != null;
    }

    /**
     * Create new Builder to pass the context before access any state of this instance.
     *
     * @param context
     * @return this builder
     */
    public AFConnectionService$Builder newBuilder(Context context) {
        return new AFConnectionService$Builder(this, context);
    }

    /**
     * pass activity's onActivityResult to Service
     *
     * @param requestCode activity RequestCodes
     * @param resultCode  activity ResultCode
     * @param data        activity intent data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4658:
                if (resultCode == Activity.RESULT_OK)
                {
                    onVPNPermissionGranted(true);
                    onVPNConnectionStateChanged(AFConnectionService$VPNConnectionState.CONNECTING);
                    connectVPN();
                } else {
                    onVPNPermissionGranted(false);
                    onVPNConnectionStateChanged(AFConnectionService$VPNConnectionState.NOT_CONNECTED);
                }
                break;
            default:
                break;
        }
    }

    public void onConnectionSuspended(int i) {
        for (WeakReference<AFConnectionService$ServiceConnectionCallbacks> ref : connectionCallbacksListeners) {
            AFConnectionService$ServiceConnectionCallbacks callbacks = ref.get();
            if (callbacks != null)
                callbacks.onConnectionSuspended(i);
            else
                connectionCallbacksListeners.remove(ref);
        }
    }

    /**
     * called onDestroy() of activity
     */
    public void onDestroy() {
        connectionStateListeners.clear();
        connectionCallbacksListeners.clear();

        try {
            // the service may not be connected yet
            if (openVPNAPIService != null)
                openVPNAPIService.unregisterStatusCallback(serviceCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void onServiceConnected() {
        for (WeakReference<AFConnectionService$ServiceConnectionCallbacks> ref : connectionCallbacksListeners) {
            AFConnectionService$ServiceConnectionCallbacks callbacks = ref.get();
            if (callbacks != null)
                callbacks.onConnected();
            else
                connectionCallbacksListeners.remove(ref);
        }
    }

    /**
     * called onStart() of activity
     */
    public void onStart() {
        // Start the service
        context.startService(new Intent(context, ExternalOpenVPNService.class));
        // bind to service, connect to it
        context.bindService(new Intent(context,
                ExternalOpenVPNService.class), serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * called onStop() of activity
     */
    public void onStop() {
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onVPNConnectionStateChanged(AFConnectionService$VPNConnectionState connectionState) {
        this.connectionState = connectionState;
        for (WeakReference<AFConnectionService$VPNConnectionStateListener> ref : connectionStateListeners) {
            AFConnectionService$VPNConnectionStateListener listener = ref.get();
            // drop listeners whose activity is finishing
            if (listener instanceof Activity && ((Activity) listener).isFinishing()) {
                connectionStateListeners.remove(ref);
                continue;
            }
            if (listener != null)
                listener.onVPNConnectionStateChanged(connectionState);
            else
                connectionStateListeners.remove(ref);
        }
    }

    public void onVPNPermissionGranted(boolean isGranted) {
        for (WeakReference<AFConnectionService$VPNConnectionStateListener> ref : connectionStateListeners) {
            AFConnectionService$VPNConnectionStateListener listener = ref.get();
            if (listener != null)
                listener.onVPNPermissionGranted(isGranted);
            else
                connectionStateListeners.remove(ref);
        }
    }

    public void onVPNPermissionRequested() {
        for (WeakReference<AFConnectionService$VPNConnectionStateListener> ref : connectionStateListeners) {
            AFConnectionService$VPNConnectionStateListener listener = ref.get();
            if (listener != null)
                listener.onVPNPermissionRequested();
            else
                connectionStateListeners.remove(ref);
        }
    }


    private void connectVPN() {

        if (credentials == null) {
            onVPNConnectionStateChanged(AFConnectionService$VPNConnectionState.NOT_CONNECTED);
            return;
        }

        if (this.openVPNAPIService != null) {
            try {
                openVPNAPIService.startVPN(VPNConfig.createVPNConfigFromTemplate(context,credentials.getProtocol(),credentials.getIp(),credentials.getPort(),credentials.getUsername(),credentials.getPassword(),credentials.getOpenvpnCert()));
            } catch (Throwable e) {
            }
        } else {
            onVPNConnectionStateChanged(AFConnectionService$VPNConnectionState.NOT_CONNECTED);
        }
    }
}
