/*
 * Drives a VPN session through a bound OpenVPN remote service and reports its progress to weakly
 * held listeners. One shared instance is set up through a Builder, which must supply the Context
 * before onStart binds the service and before connect is called. Binding stores openVPNAPIService
 * and registers ServiceCallback, which turns the service's status strings into VPNConnectionState
 * values. connect asks for VPN permission, and on approval control goes through onActivityResult
 * into connectVPN, which starts the tunnel from the stored credentials. Every state change is kept
 * in connectionState and sent to the state listeners; disconnect and getVPNConnectionState read
 * that field.
 */
package com.mellalin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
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
import java.util.ArrayList;

public class AFConnectionService {

    /**
     * Stored by connect and read later by connectVPN, so the most recent connect call decides
     * which server the permission result starts.
     */
    private CredentialsResponse credentials;
    /**
     * Set only by the Builder; connect, onStart and onStop use it directly, so a Builder has to
     * run first.
     */
    Context context;
    final String TAG = getClass().getSimpleName();
    int iconResId;

    /**
     * One instance is shared by the whole process; the annotation silences the lint check for the
     * Context it holds.
     */
    @SuppressLint("StaticFieldLeak")
    private static AFConnectionService instance;

    /**
     * Null until ServiceConnect receives the binder, and null again after the service disconnects;
     * callers either check it or catch the failure.
     */
    IOpenVPNAPIService openVPNAPIService;

    /**
     * Weak references let listeners be collected without unregistering, and cleared entries are
     * removed during notification. The copy-on-write list allows those removals inside the
     * for-each loops, because the iterator walks a snapshot.
     */
    List<WeakReference<ServiceConnectionCallbacks>> connectionCallbacksListeners = new CopyOnWriteArrayList<>();

    List<WeakReference<VPNConnectionStateListener>> connectionStateListeners = new CopyOnWriteArrayList<>();

    /**
     * Starts as NOT_CONNECTED and changes only through onVPNConnectionStateChanged.
     */
    private VPNConnectionState connectionState = VPNConnectionState.NOT_CONNECTED;

    private Protocol protocol = Protocol.AUTO;

    /**
     * The same object is registered when the service binds and unregistered in onDestroy.
     */
    IOpenVPNStatusCallback serviceCallback
            = new ServiceCallback(this);

    /**
     * Passed to both bindService and unbindService, so onStop releases the same binding that
     * onStart made.
     */
    private ServiceConnection serviceConnection = new ServiceConnect(this);


    String vpnName = "Unnamed VPN";

    /**
     * static method to get instance of AFConnectionService
     *
     * @return instance AFConnectionService
     */
    public static AFConnectionService getInstance() {
        // Created on the first call; later calls return the same object, so Builder settings carry
        // over to every caller.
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
        // Kept in a field because the tunnel starts later in connectVPN, possibly only after the
        // permission activity returns.
        this.credentials = credentials;
        // Listeners see CONNECTING at once, before permission is known; a denial later moves them
        // back to NOT_CONNECTED.
        onVPNConnectionStateChanged(VPNConnectionState.CONNECTING);

        try {
            // A non-null intent means the user has not yet approved this app as a VPN; null means
            // approval already exists.
            Intent intent = VpnService.prepare(context);
            if (intent != null) {

                context.sendBroadcast(ExternalTracker.trackingIntent("prepare", "result", "notnull"));

                // With a null activity no dialog is launched and listeners are only told that a
                // request is pending; the flow continues only when a result reaches
                // onActivityResult.
                if (activity != null) {
                    try {
                        // onActivityResult matches request code 4658, so the host activity has to
                        // forward its result there.
                        activity.startActivityForResult(intent, 4658);
                    } catch (ActivityNotFoundException ane) {
                        // no permission dialog available, proceed as if granted
                        onActivityResult(4658, Activity.RESULT_OK, null);
                        return;
                    }
                }

                // After the dialog is launched, the attempt stays in CONNECTING until
                // onActivityResult receives the user's answer.
                onVPNPermissionRequested();


            } else {
                // permission already granted
                context.sendBroadcast(ExternalTracker.trackingIntent("prepare", "result", "null"));

                onActivityResult(4658, Activity.RESULT_OK, null);
            }
        } catch (Exception e) {
            // Any failure in this block, such as a null context, resets listeners to NOT_CONNECTED
            // so they are not left in CONNECTING.
            onVPNConnectionStateChanged(VPNConnectionState.NOT_CONNECTED);
        }
    }

    /**
     * disconnect current connected VPN
     */
    public void disconnect() {

        // Skipped when the state is already NOT_CONNECTED; the resulting state change arrives
        // later through ServiceCallback, not from this method.
        if (connectionState != VPNConnectionState.NOT_CONNECTED) {
            try {
                // Every error, including a null service reference, is swallowed and leaves the
                // state unchanged.
                openVPNAPIService.disconnect();
            } catch (Throwable e) {
            }
        }
    }

    public TrafficStats getTrafficStats() {
        // Used as the start time when the service is missing or reports nothing, so the result is
        // never null.
        long startTime = System.currentTimeMillis();
        TrafficStats trafficStats = new TrafficStats();
        trafficStats.setStartTime(startTime);
        if (openVPNAPIService != null) {
            try {
                TrafficStatus stats = openVPNAPIService.getTrafficStats();

                if (stats != null) {
                    trafficStats.setBytesIn(stats.getTrafficIn());
                    trafficStats.setBytesOut(stats.getTrafficOut());
                    // Replaces the fallback values: without a service the caller gets 0 bytes in
                    // and out and the current clock; with one it gets the service's figures.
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
    public VPNConnectionState getVPNConnectionState() {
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
    public Builder newBuilder(Context context) {
        return new Builder(this, context);
    }

    /**
     * pass activity's onActivityResult to Service
     *
     * @param requestCode activity RequestCodes
     * @param resultCode  activity ResultCode
     * @param data        activity intent data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4658 is handled, so the activity can forward every result here and the
        // others are ignored.
        switch (requestCode) {
            case 4658:
                if (resultCode == Activity.RESULT_OK)
                {
                    onVPNPermissionGranted(true);
                    // Sent again because this path is also entered directly, for example when
                    // permission was already granted.
                    onVPNConnectionStateChanged(VPNConnectionState.CONNECTING);
                    connectVPN();
                } else {
                    onVPNPermissionGranted(false);
                    // A denied dialog ends the attempt without calling connectVPN.
                    onVPNConnectionStateChanged(VPNConnectionState.NOT_CONNECTED);
                }
                break;
            default:
                break;
        }
    }

    public void onConnectionSuspended(int cause) {
        // Cleared references are removed as they are found, and the loop goes on over its
        // snapshot.
        for (WeakReference<ServiceConnectionCallbacks> ref : connectionCallbacksListeners) {
            ServiceConnectionCallbacks callbacks = ref.get();
            if (callbacks != null)
                callbacks.onConnectionSuspended(cause);
            else
                connectionCallbacksListeners.remove(ref);
        }
    }

    /**
     * called onDestroy() of activity
     */
    public void onDestroy() {
        // Listeners are dropped before unregistering, so later status updates reach nobody even if
        // unregistering fails.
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
        for (WeakReference<ServiceConnectionCallbacks> ref : connectionCallbacksListeners) {
            ServiceConnectionCallbacks callbacks = ref.get();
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
            // unbindService throws when no binding is active, for example onStop without a prior
            // onStart; the exception is caught and logged.
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onVPNConnectionStateChanged(VPNConnectionState connectionState) {
        // Stored before notifying, so a listener that calls getVPNConnectionState inside its
        // callback sees the new value.
        this.connectionState = connectionState;
        for (WeakReference<VPNConnectionStateListener> ref : connectionStateListeners) {
            VPNConnectionStateListener listener = ref.get();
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
        for (WeakReference<VPNConnectionStateListener> ref : connectionStateListeners) {
            VPNConnectionStateListener listener = ref.get();
            if (listener != null)
                listener.onVPNPermissionGranted(isGranted);
            else
                connectionStateListeners.remove(ref);
        }
    }

    public void onVPNPermissionRequested() {
        for (WeakReference<VPNConnectionStateListener> ref : connectionStateListeners) {
            VPNConnectionStateListener listener = ref.get();
            if (listener != null)
                listener.onVPNPermissionRequested();
            else
                connectionStateListeners.remove(ref);
        }
    }


    /**
     * Needs both stored credentials and a bound service, otherwise the state falls back to
     * NOT_CONNECTED; for example, a connect call made before onServiceConnected ends here.
     */
    private void connectVPN() {

        if (credentials == null) {
            onVPNConnectionStateChanged(VPNConnectionState.NOT_CONNECTED);
            return;
        }

        if (this.openVPNAPIService != null) {
            try {
                // The config is built from the credentials' protocol, address, port, login and
                // certificate; CONNECTED arrives later through ServiceCallback, not from this
                // call.
                openVPNAPIService.startVPN(VPNConfig.createVPNConfigFromTemplate(context,credentials.getProtocol(),credentials.getIp(),credentials.getPort(),credentials.getUsername(),credentials.getPassword(),credentials.getOpenvpnCert()));
            } catch (Throwable e) {
                onVPNConnectionStateChanged(VPNConnectionState.NOT_CONNECTED);
            }
        } else {
            onVPNConnectionStateChanged(VPNConnectionState.NOT_CONNECTED);
        }
    }

    public interface ServiceConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface VPNConnectionStateListener {
        void onVPNConnectionStateChanged(VPNConnectionState connectionState);

        void onVPNPermissionRequested();

        void onVPNPermissionGranted(boolean isGranted);
    }

    public enum VPNConnectionState {
        /**
         * Set by connect, onActivityResult, connectVPN and ServiceCallback's status mapping.
         */
        NOT_CONNECTED, CONNECTING, CONNECTED, DISCONNECTING
    }

    /**
     * Receives the OpenVPN service's status (possibly on a binder thread) and hands it on to the
     * listeners on the main thread: "CONNECTED", "EXITING" (disconnecting), "NOPROCESS" (not
     * connected); every other state is a step of connecting.
     */
    static class ServiceCallback extends IOpenVPNStatusCallback.Stub {
        final AFConnectionService service;
        final Handler handler = new Handler(Looper.getMainLooper());

        ServiceCallback(AFConnectionService service) {
            this.service = service;
        }

        @Override
        public void newStatus(String uuid, final String state, String message, String level) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // uuid, message and level are ignored; only state chooses the new value.
                    if ("CONNECTED".equals(state)) {
                        service.onVPNConnectionStateChanged(VPNConnectionState.CONNECTED);
                    } else if ("EXITING".equals(state)) {
                        service.onVPNConnectionStateChanged(VPNConnectionState.DISCONNECTING);
                    } else if ("NOPROCESS".equals(state)) {
                        service.onVPNConnectionStateChanged(VPNConnectionState.NOT_CONNECTED);
                    } else {
                        service.onVPNConnectionStateChanged(VPNConnectionState.CONNECTING);
                    }
                }
            });
        }
    }

    /**
     * Keeps the bound OpenVPN service and registers the status callback with it.
     */
    static class ServiceConnect implements ServiceConnection {
        final AFConnectionService service;

        ServiceConnect(AFConnectionService service) {
            this.service = service;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // asInterface wraps the binder in an AIDL proxy when the service runs in another
            // process.
            service.openVPNAPIService = IOpenVPNAPIService.Stub.asInterface(binder);
            try {
                // A failed registration is only logged; the service stays usable, but no status
                // updates arrive.
                service.openVPNAPIService.registerStatusCallback(service.serviceCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are told only after the reference is set, so their onConnected can call
            // connect at once.
            service.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that isServiceConnected returns false and connectVPN refuses to start;
            // listeners receive cause 0.
            service.openVPNAPIService = null;
            service.onConnectionSuspended(0);
        }
    }

    /**
     * Builder to configure the instance; set config before accessing its state
     */
    public static class Builder {
        final AFConnectionService service;

        Builder(AFConnectionService service, Context context) {
            this.service = service;
            // Writes the context into the shared instance right away, before build is called.
            service.context = context;
        }

        public Builder addConnectionCallbacksListener(ServiceConnectionCallbacks listener) {
            // Duplicates are not checked, so a listener added twice is notified twice.
            service.connectionCallbacksListeners.add(new WeakReference<>(listener));
            return this;
        }

        public Builder addVPNConnectionStateListener(VPNConnectionStateListener listener) {
            service.connectionStateListeners.add(new WeakReference<>(listener));
            return this;
        }

        /**
         * Returns the same singleton the Builder was made from, not a new object.
         */
        public AFConnectionService build() {
            return service;
        }

        public Builder setName(String name) {
            service.vpnName = name;
            return this;
        }

        public Builder setNotificationIcon(int resourceId) {
            service.iconResId = resourceId;
            return this;
        }
    }

    /**
     * Holder filled by getTrafficStats; byte counts start at zero and the lists start empty.
     */
    public static class TrafficStats {
        private List<Long> allTrafficIn = new ArrayList<>();
        private List<Long> allTrafficOut = new ArrayList<>();
        private long  bytesIn = 0;
        private long  bytesOut = 0;
        private long startTime = 0;

        public void setAllTrafficIn ( List<Long> allTrafficIn )
        {
            // Keeps the given list reference as it is, without copying it.
            this.allTrafficIn = allTrafficIn;
        }
        public void setAllTrafficOut ( List<Long> allTrafficOut )
        {
            this.allTrafficOut = allTrafficOut;
        }
        public void setBytesIn( long bytesIn )
        {
            this.bytesIn = bytesIn;
        }
        public void setBytesOut( long bytesOut )
        {
            this.bytesOut = bytesOut;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public List<Long> getAllTrafficIn () { return  this.allTrafficIn; }
        public List<Long> getAllTrafficOut () {
            return this.allTrafficOut;
        }
        public long getBytesIn () {
            return this.bytesIn;
        }
        public long getBytesOut () {
            return this.bytesOut;
        }
        public long getStartTime () { return this.startTime; }
    }
}
