package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.mellalin.AFConnectionService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Watches the foreground app while the VPN is connected and moves the presentation through
 * PresentationState. The worker loop runs while running is true.
 */
public class PresentationService extends Service implements AFConnectionService.ServiceConnectionCallbacks, AFConnectionService.VPNConnectionStateListener {
    transient volatile boolean running;

    private Map<String, String> appsToShow;
    /**
     * Minimum gap between presentations in ms (600000 = 10 minutes). Each start command reloads it
     * from preferences.
     */
    public long presentationDelay = 600000L;

    private boolean appChanged = false;
    private Thread workerThread;
    private Runnable loopRunnable;

    private Handler handler;
    final Runnable showRunnable = new PresentationStarter(this);
    private AFConnectionService connectionService;

    private int errorCount = 0;

    private transient boolean vpnConnected = false;

    private String lastPackage = "";
    private long lastShownTime = 0;
    private PresentationState state = PresentationState.IDLE;

    /**
     * Starts a new worker thread on every call. It is reached through showRunnable on the main
     * looper.
     */
    final void startLoop() {
        running = true;
        loopRunnable = new PresentationLoop(this);
        workerThread = new Thread(loopRunnable);
        workerThread.setName("FeaturePresentationService");
        workerThread.start();
    }

    private void setState(PresentationState state) {
        if (state == PresentationState.ERROR) {
            errorCount++;
        }
        this.state = state;
    }

    private void tryShowPresentation(String foregroundApp) {
        if (state == PresentationState.SHOWING) {
            return;
        }

        // Inside the delay window the app is recorded as the last seen package, so it does not
        // count as a change later.
        if (System.currentTimeMillis() - lastShownTime < presentationDelay) {
            appChanged = false;
            lastPackage = foregroundApp;
            return;
        }

        if (!ForegroundAppUtils.isAvailable(this)) {
            return;
        }

        // Shows only after the foreground app has changed and loading has reached LOADED.
        if (appChanged && state == PresentationState.LOADED) {
            setState(PresentationState.SHOWING);
            lastPackage = foregroundApp;
            appChanged = false;
            lastShownTime = System.currentTimeMillis();
            return;
        }
    }

    /**
     * One polling pass. It returns at once unless both the connection callback and the state
     * listener report a connection.
     */
    final void checkForegroundApp() {
        if (!vpnConnected || vpnState != AFConnectionService.VPNConnectionState.CONNECTED) {
            return;
        }

        updateState();

        final Iterable<String> foregroundApps = ForegroundAppUtils.getForegroundApps(this);
        // Only the first app from the iterable is examined, because every path breaks after it.
        for (String foregroundApp : foregroundApps) {
            if (this.appsToShow.containsKey(foregroundApp)) {
                tryShowPresentation(foregroundApp);
            }
            if (!appChanged && !TextUtils.equals(this.lastPackage, foregroundApp)) {
                // Switching to this app's own package never sets appChanged, and lastPackage keeps
                // its value.
                if (!TextUtils.equals(foregroundApp, this.getPackageName())) {
                    this.appChanged = true;
                }
                break;
            }
            break;
        }
        try {
            // Waits 25 ms between passes while showing is possible, otherwise 5 s.
            Thread.sleep(canShowNow() ? 25 : 5000);
        } catch (Throwable e) {
            // ignore
        }
    }

    private boolean canShowNow() {
        return ForegroundAppUtils.isAvailable(this) && vpnConnected && vpnState == AFConnectionService.VPNConnectionState.CONNECTED;
    }

    private void requestLoad() {
        setState(PresentationState.LOADING);
    }

    private void updateState() {
        if (state == PresentationState.IDLE) {
            requestLoad();
        } else if (state == PresentationState.LOADING || state == PresentationState.LOADED) {
        } else if (state == PresentationState.ERROR) {
            // On the fourth error the presentation is disabled. It reloads only once
            // presentationDelay has passed since the last show.
            if (errorCount > 3) {
                setState(PresentationState.DISABLED);
            } else {
                requestLoad();
            }
        } else if (state == PresentationState.SHOWING) {
        } else if (state == PresentationState.SHOWED) {
            requestLoad();
        } else if (state == PresentationState.DISABLED) {
            if (System.currentTimeMillis() - lastShownTime > presentationDelay) {
                errorCount = 0; // reset error count, enable this presentation again
                requestLoad();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnected() {
        vpnConnected = true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        vpnConnected = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.handler = new Handler(Looper.getMainLooper());
        this.connectionService = AFConnectionService.getInstance().newBuilder(this)
                .addConnectionCallbacksListener(this)
                .addVPNConnectionStateListener(this)
                .build();

        // Above Lollipop the service stops itself right after creation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        if (connectionService != null) {
            connectionService.onStop();
        }
        super.onDestroy();
        // Sends a broadcast to RestartReceiver, which starts the service again on Lollipop and
        // below.
        this.sendBroadcast(new Intent(this, RestartReceiver.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connectionService.onStart();
        // Holds a comma-separated package list. A missing or empty list leaves the current setup
        // as it is.
        final String presentationApps = getApplicationContext().getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).getString("presentation_apps", null);
        this.presentationDelay = getApplicationContext().getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).getLong("presentation_delay", this.presentationDelay);
        if (null == presentationApps) {
            return super.onStartCommand(intent, flags, startId);
        } else {
            final String[] apps = TextUtils.split(presentationApps, ",");
            if (apps.length == 0) {
                return super.onStartCommand(intent, flags, startId);
            }
            // A list with the same packages as the current map is treated as unchanged and skips
            // the restart below.
            if (appsToShow != null && appsToShow.keySet().equals(new HashSet<>(Arrays.asList(apps)))) {
                return super.onStartCommand(intent, flags, startId);
            }
            appsToShow = new HashMap<>(apps.length);
            for (String app : apps) {
                appsToShow.put(app, app);
            }
        }
        // Clears running and reschedules a single pending loop start 1 s later.
        running = false;
        handler.removeCallbacks(showRunnable);
        handler.postDelayed(showRunnable, 1000L);
        errorCount = 0; // reset error count
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onVPNPermissionRequested() {
    }

    private transient AFConnectionService.VPNConnectionState vpnState = AFConnectionService.VPNConnectionState.NOT_CONNECTED;

    @Override
    public void onVPNPermissionGranted(boolean granted) {
    }

    @Override
    public void onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState state) {
        this.vpnState = state;
    }
}
