// Stand-in for the OpenVPN engine service (the engine can't run here): answers the project's
// IOpenVPNAPIService and reports the states of a tunnel that it does not build.
package de.blinkt.openvpn.api;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.blinkt.openvpn.core.ExternalTracker;

public class ExternalOpenVPNService extends Service {
    private static final long TUNNEL_SETUP_MILLIS = 1500;
    private final List<IOpenVPNStatusCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String lastState = "NOPROCESS";
    private long startTime;
    // A tunnel takes a while to build: CONNECTED follows startVPN after TUNNEL_SETUP_MILLIS.
    private final Runnable established = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(ExternalTracker.trackingIntent("establish", "result", "notnull"));
            report("CONNECTED");
        }
    };

    private final IOpenVPNAPIService.Stub binder = new IOpenVPNAPIService.Stub() {
        @Override
        public List<APIVpnProfile> getProfiles() {
            // Always empty, while the real OpenVPN service lists the profiles the calling app may
            // use.
            return new ArrayList<>();
        }

        @Override
        public String getLastState() {
            return lastState;
        }

        @Override
        public void startProfile(String profileName) {
        }

        @Override
        public boolean addVPNProfile(String name, String config) {
            return false;
        }

        @Override
        public void startVPN(String config) {
            startTime = System.currentTimeMillis();
            report("CONNECTING");
            handler.postDelayed(established, TUNNEL_SETUP_MILLIS);
        }

        @Override
        public Intent prepare(String packagename) {
            // Always null, so every caller counts as allowed; the real service returns a
            // confirmation intent for an app not yet granted access.
            return null;
        }

        @Override
        public Intent prepareVPNService() {
            // Always null; the real service returns the system VPN consent intent until the user
            // has granted it.
            return null;
        }

        @Override
        public void disconnect() {
            handler.removeCallbacks(established);
            report("EXITING");
            report("NOPROCESS");
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public void registerStatusCallback(IOpenVPNStatusCallback cb) {
            for (IOpenVPNStatusCallback known : callbacks)
                if (known.asBinder() == cb.asBinder()) return;
            callbacks.add(cb);
        }

        @Override
        public void unregisterStatusCallback(IOpenVPNStatusCallback cb) {
            for (IOpenVPNStatusCallback known : callbacks)
                if (known.asBinder() == cb.asBinder()) callbacks.remove(known);
        }

        @Override
        public void configure(int configID, String perapp) {
        }

        @Override
        public TrafficStatus getTrafficStats() {
            TrafficStatus status = new TrafficStatus();
            status.setStartTime("CONNECTED".equals(lastState) ? startTime : 0);
            return status;
        }
    };

    private void report(String state) {
        lastState = state;
        for (IOpenVPNStatusCallback cb : callbacks) {
            try {
                cb.newStatus(null, state, "", "");
            } catch (RemoteException e) {
                callbacks.remove(cb);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
