/*
 * Runs the main VPN screen. It gets the client service from the application and builds a
 * connection service that reports back to this activity. A connect tap goes to connectVpn, which
 * either logs in anonymously or requests credentials. The success callback then passes those
 * credentials to connect. State changes come back through onVPNConnectionStateChanged into
 * updateUiState, which swaps layouts and starts or stops timers. The isConnecting flag and three
 * runnables on one shared handler (a 20-second connect timeout, the connection timer and traffic
 * polling) are shared with helper classes through the static accessors. The connection service
 * must exist before EventBus registration and before setupMenu, because both can read it right
 * away.
 */
package com.cyrozo.vpnproxy.freevpn;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellalin.AFClientService;
import com.mellalin.AFConnectionService;
import com.mellalin.AFConnectionService.VPNConnectionState;
import com.mellalin.ApiException;
import com.mellalin.Protocol;
import com.mellalin.ResponseCallback;
import com.mellalin.exceptions.UnauthorizedException;
import com.mellalin.pojo.CredentialsResponse;
import com.mellalin.pojo.ServerItem;
import com.norviren.android.Norviren;
import com.norvarix.market.CustomAppUpdater;
import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.function.board.BoardActivity;
import com.cyrozo.vpnproxy.freevpn.function.checkip.CheckIpActivity;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogConfirmation;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogUpgrade;
import com.cyrozo.vpnproxy.freevpn.function.serverlist.ServerListActivity;
import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;
import com.cyrozo.vpnproxy.freevpn.function.vpn.ResultConnectVPNActivity;
import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;
import com.cyrozo.vpnproxy.freevpn.function.widget.TrafficTimerReceiver;
import com.cyrozo.vpnproxy.freevpn.function.wifi.boost.WifiBoosterActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.protect.WifiProtectorActivity;
import com.cyrozo.vpnproxy.freevpn.function.wifi.scan.ScanWifiActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUpdatedReceiver;
import unnamed.RocketConfirmationDialog;
import unnamed.StartVpnTask;
import unnamed.UpdateCheckListener;
import unnamed.NoServerFoundTask;
import unnamed.ConnectionTimerTask;
import unnamed.TrafficSpeedTask;
import unnamed.DrawerMenuListener;
import unnamed.LoginCallback;
import unnamed.ShowRocketAnimationTask;
import unnamed.ServerFindCallback;
import unnamed.RocketReceiverTask;
import unnamed.NoInternetDialog;
import unnamed.RateDialog;
import unnamed.MainMenuAdapter;
import unnamed.MenuObjectItem;
import unnamed.SectionMenuItem;
import unnamed.SectionMarginMenuItem;
import unnamed.RestartReceiver;
import unnamed.CountryFlags;
import unnamed.AutoConnectVpnEvent;
import unnamed.NamedToggle;
import unnamed.VpnStateHolder;
import unnamed.SharedPrefsManager;
import unnamed.AppUtils;
import unnamed.AlertDialogUtils;
import unnamed.ConnectivityChangeEvent;

public class MainActivity extends BaseActivity
        implements AFConnectionService.ServiceConnectionCallbacks,
        AFConnectionService.VPNConnectionStateListener, ResponseCallback {

    /**
     * Intent extra asking for a reconnect. onSelectLocationEvent sets it while a VPN is up.
     * onResume and onVPNConnectionStateChanged act on it only when the state is NOT_CONNECTED, and
     * both reset it to false so it fires once.
     */
    public static final String AUTO_CONNECT = "auto_connect";

    private final String TAG = MainActivity.class.getName();

    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.tv_connected_location)
    TextView tvConnectedLocation;
    @BindView(R.id.tv_connection_state)
    TextView tvConnectionState;
    @BindView(R.id.tv_connection_time)
    public TextView tvConnectionTime;
    @BindView(R.id.tv_connecting)
    public TextView tvConnecting;
    @BindView(R.id.btn_connect)
    TextView btnConnect;
    @BindView(R.id.tv_download_speed)
    public TextView tvDownloadSpeed;
    @BindView(R.id.tv_upload_speed)
    public TextView tvUploadSpeed;
    @BindView(R.id.rocket_receiver_view)
    public RocketReceiverView mRocketReceiverView;
    @BindView(R.id.layout_connection_time)
    View layoutConnectionTime;
    @BindView(R.id.layout_connection_state)
    View layoutConnectionState;
    @BindView(R.id.layout_connecting)
    View layoutConnecting;
    @BindView(R.id.layout_btn_connect)
    View layoutBtnConnect;
    @BindView(R.id.iv_earth)
    ImageView ivEarth;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.left_drawer)
    public View mListMenuDrawer;
    @BindView(R.id.menu_list_view)
    ListView mMenuListView;

    /**
     * Makes back-press exit a two-step action. The first press shows the rate dialog and sets this
     * flag; the next press finishes the activity and clears it.
     */
    private boolean rateDialogShown = false;
    private Handler handler = new Handler();
    /**
     * Gate for user input. While true, the connect button, the server list button and back-press
     * exit are ignored. It is cleared by failure, a refused VPN permission, disconnectVpn and the
     * CONNECTED or DISCONNECTING branches of updateUiState.
     */
    private boolean isConnecting = false;
    /**
     * Device-wide byte totals captured from TrafficStats each time connectivity is regained.
     * Helpers read and write these through the static accessors.
     */
    private long baseRxBytes;
    private long baseTxBytes;
    /**
     * Forwarded to the result screen as "time_used". It is written only through setConnectedTime.
     */
    private long connectedTime = 0;
    /**
     * While false, regaining connectivity schedules trafficTask; losing connectivity resets it to
     * false.
     */
    private boolean speedTracking = false;
    /**
     * countryName and countryCode are always set together in updateLocation and passed to the
     * result screen. countryName can carry a trailing space.
     */
    private String countryName = "";
    private String countryCode;
    /**
     * Rescheduled for 20 s each time the connecting animation starts. It is removed on disconnect,
     * on failure, when the service connects, and when the state reaches CONNECTED.
     */
    private Runnable connectTimeoutTask = new NoServerFoundTask(this);
    /**
     * First run is 1 s after startConnectionTimer. resetConnectionTimer removes any queued copy.
     */
    private Runnable connectionTimerTask = new ConnectionTimerTask(this);
    /**
     * Posted only while speedTracking is false, and any copy still queued is removed first, which
     * keeps two copies from polling at once.
     */
    private Runnable trafficTask = new TrafficSpeedTask(this);
    /**
     * Stays null until initConnectionService runs in onCreate, which is why the lifecycle
     * callbacks check it for null.
     */
    private AFConnectionService connectionService;
    private AFClientService clientService;
    private DialogConfirmation confirmDialog;
    private DialogUpgrade upgradeDialog;
    private NoInternetDialog networkTip;

    /**
     * Registered in onStart and unregistered in onStop, so it only hears broadcasts while the
     * activity is started.
     */
    private BroadcastReceiver rebootReceiver = new AppUpdatedReceiver(this);

    // Accessors used by the helper classes that drive this activity.
    public static long setConnectedTime(MainActivity activity, long connectedTime) {
        activity.connectedTime = connectedTime;
        return connectedTime;
    }

    public static DialogUpgrade setUpgradeDialog(MainActivity activity, DialogUpgrade upgradeDialog) {
        activity.upgradeDialog = upgradeDialog;
        return upgradeDialog;
    }

    public static void stopVpn(MainActivity activity) {
        activity.disconnectVpn();
    }

    public static boolean setConnecting(MainActivity activity, boolean isConnecting) {
        activity.isConnecting = isConnecting;
        return isConnecting;
    }

    public static long setBaseRxBytes(MainActivity activity, long baseRxBytes) {
        activity.baseRxBytes = baseRxBytes;
        return baseRxBytes;
    }

    public static AFConnectionService getConnectionService(MainActivity activity) {
        return activity.connectionService;
    }

    public static boolean setSpeedTracking(MainActivity activity, boolean speedTracking) {
        activity.speedTracking = speedTracking;
        return speedTracking;
    }

    public static long getConnectedTime(MainActivity activity) {
        return activity.connectedTime;
    }

    public static long setBaseTxBytes(MainActivity activity, long baseTxBytes) {
        activity.baseTxBytes = baseTxBytes;
        return baseTxBytes;
    }

    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    public static long getBaseRxBytes(MainActivity activity) {
        return activity.baseRxBytes;
    }

    public static long getBaseTxBytes(MainActivity activity) {
        return activity.baseTxBytes;
    }

    public static String getTag(MainActivity activity) {
        return activity.TAG;
    }

    /**
     * Goes through connectVpn, so the login check and the state filter there still apply.
     */
    public static void startVpn(MainActivity activity) {
        activity.connectVpn();
    }

    public static DialogUpgrade getUpgradeDialog(MainActivity activity) {
        return activity.upgradeDialog;
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_main;
    }

    /**
     * setIntent makes later getIntent() calls see the new extras. Re-putting AUTO_CONNECT turns a
     * missing extra into an explicit false. The UI is refreshed before any notification action
     * starts another screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        updateUiState();
        getIntent().putExtra(AUTO_CONNECT, intent.getBooleanExtra(AUTO_CONNECT, false));
        handleNotificationIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Norviren.getInstance().syncSubcribedMessageTopics(false);

        // The onboarding screen opens whenever KEY_FIRST_START reads true, which is the default
        // when the key is absent. This method never clears the key.
        showBoardIfFirstRun();

        // Must exist before setupMenu, whose initial connectivity check may show it.
        networkTip = new NoInternetDialog(this);

        // Must run before setupMenu and EventBus registration, because both paths can call into
        // connectionService immediately.
        initConnectionService();

        // After the services are set: a sticky auto-connect event is handled during registering.
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupMenu();

        // An exception from the updater is only printed, so the launch intent's notification
        // action is still handled.
        try {
            requestUpgrade();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleNotificationIntent(getIntent());
    }

    /**
     * The isShowing check leaves a visible tip alone when connectivity events and onResume ask for
     * it repeatedly.
     */
    private void showNetworkTip() {
        if (!networkTip.isShowing()) {
            networkTip.show();
        }
    }

    /**
     * Routes the "notification_action" extra, matched without regard to case, so "DISPLAY_IP" also
     * opens CheckIpActivity. A missing (null) or unknown action opens nothing. When offline, the
     * network tip is shown instead, whatever the action.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent != null) {
            if (!AppUtils.isConnected(this)) {
                showNetworkTip();
            } else {
                boolean handled = true;
                Intent toIntent = new Intent();
                String action = intent.getStringExtra("notification_action");

                if ("display_ip".equalsIgnoreCase(action)) {
                    toIntent.setClass(this, CheckIpActivity.class);
                } else if ("boost_wifi".equalsIgnoreCase(action)) {
                    toIntent.setClass(this, WifiBoosterActivity.class);
                } else if ("wifi_protect".equalsIgnoreCase(action)) {
                    toIntent.setClass(this, WifiProtectorActivity.class);
                } else {
                    handled = false;
                }
                if (handled) {
                    startActivity(toIntent);
                }
            }
        }
    }

    /**
     * Drawer rows appear in the order added: a margin spacer, three tool rows, a section
     * separator, then about, settings and FAQ. Each row pairs a label with a key string.
     */
    private void setupMenu() {
        MainMenuAdapter adapter = new MainMenuAdapter(this);
        adapter.setItemClickListener(new DrawerMenuListener(this));
        adapter.addItem(new SectionMarginMenuItem());
        adapter.addItem(new MenuObjectItem(getString(R.string.wifi_boost), "wifi_boost"));
        adapter.addItem(new MenuObjectItem(getString(R.string.result_checkip_bt), "check_ip"));
        adapter.addItem(new MenuObjectItem(getString(R.string.connected_wifi_list), "connected_wifi_list"));
        adapter.addItem(new SectionMenuItem());
        adapter.addItem(new MenuObjectItem(getString(R.string.menu_item_about), "menu_item_about"));
        adapter.addItem(new MenuObjectItem(getString(R.string.menu_item_setting), "menu_item_setting"));
        adapter.addItem(new MenuObjectItem(getString(R.string.faq_tittle), "menu_item_faq"));
        mMenuListView.setAdapter(adapter);

        tvConnecting.setText(R.string.main_initializing);
        // The handler never reads its event argument, so passing null runs the first connectivity
        // check. That check either starts traffic polling or shows the network tip.
        onConnectivityChangedEvent(null);
    }

    /**
     * This activity is registered both as the connection-callbacks listener and as the VPN-state
     * listener. Service binding and state changes therefore both end in updateUiState.
     */
    private void initConnectionService() {
        clientService = ((SecureVPNApplication) getApplication()).getAfClientService();
        connectionService = AFConnectionService.getInstance().newBuilder(getApplicationContext())
                .addConnectionCallbacksListener(this)
                .addVPNConnectionStateListener(this)
                .setName(getString(R.string.app_name))
                .setNotificationIcon(R.mipmap.ic_launcher)
                .build();

        // Shows the country already held by the client service; null there means a random server.
        updateLocation(clientService.getCountry());
        updateUiState();
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(291);
        sendBroadcast(new Intent(this, RestartReceiver.class));
    }

    /**
     * Builds the label and flag. A null item gives the random-server label and an empty code. A
     * country equal to that label is shown as is. Any other code becomes its display name plus a
     * space: with an English default locale, "DE" gives "Germany ".
     */
    private void updateLocation(ServerItem serverItem) {
        String country = "";
        if (serverItem == null) {
            countryName = getString(R.string.server_list_random_server);
        } else {
            country = serverItem.getCountry();
            if (getString(R.string.server_list_random_server).equals(country)) {
                countryName = country;
            } else {
                countryName = new Locale("", country).getDisplayCountry() + " ";
            }
        }
        countryCode = country;
        tvConnectedLocation.setText(countryName);
        ivFlag.setImageResource(CountryFlags.getFlagResource(countryCode));
    }

    private void markConnecting() {
        isConnecting = true;
        startConnectingAnimation();
    }

    /**
     * Clearing isConnecting re-enables the connect button. Removing the timeout stops
     * NoServerFoundTask from firing after the user has already stopped.
     */
    private void disconnectVpn() {
        isConnecting = false;
        connectionService.disconnect();
        handler.removeCallbacks(connectTimeoutTask);
    }

    /**
     * When logged out, this only starts an anonymous login and does not request credentials.
     * Otherwise it acts only in NOT_CONNECTED or DISCONNECTING, so taps while CONNECTING or
     * CONNECTED do nothing here. The protocol comes from the "use_tcp" preference, which defaults
     * to false and so to UDP. The answer arrives in success or failure below.
     */
    private void connectVpn() {
        if (!SecureVPNApplication.getInstance().getAfClientService().isLoggedIn()) {
            loginAnonymously();
        } else {
            VPNConnectionState state = connectionService.getVPNConnectionState();
            Log.d(TAG, "connectVPN: " + state);
            if (VPNConnectionState.NOT_CONNECTED.equals(state) || VPNConnectionState.DISCONNECTING.equals(state)) {
                markConnecting();
                sendBroadcast(new Intent(this, TrafficTimerReceiver.class));
                SharedPreferences preferences = getSharedPreferences("unlimitedfreevpn_sharedprefs", MODE_PRIVATE);
                boolean isTcp = preferences.getBoolean("use_tcp", false);
                Protocol protocol = isTcp ? Protocol.TCP : Protocol.UDP;
                clientService.getCredentials(protocol, this);
            }
        }
    }

    /**
     * Called when a request made with this activity as the callback fails.
     */
    @Override
    public void failure(ApiException apiException) {
        Throwable cause = apiException.getCause();
        // The attempt is over: the connect button takes taps again and its timeout is dropped.
        isConnecting = false;
        handler.removeCallbacks(connectTimeoutTask);
        Toast.makeText(this, R.string.main_unable_to_connect, Toast.LENGTH_SHORT).show();
        updateUiState();
        // The unauthorized check looks one level below the API exception and one level deeper
        // still. Either match drops the session and starts a fresh anonymous login.
        Throwable realCause = cause.getCause();
        if (cause instanceof UnauthorizedException || realCause instanceof UnauthorizedException) {
            clientService.destroySession();
            loginAnonymously();
        }
    }

    /**
     * Casts without checking, so anything other than a CredentialsResponse throws
     * ClassCastException.
     */
    @Override
    public void success(Object o) {
        CredentialsResponse credentialsResponse = (CredentialsResponse) o;
        connectWithCredentials(credentialsResponse);
    }

    private void loginAnonymously() {
        Log.d(TAG, "login");
        // Logs in with a null first argument and the literal "anonymous". LoginCallback receives
        // the result.
        clientService.login(null, "anonymous", new LoginCallback(this));
    }

    /**
     * The animation is posted to the view's queue rather than run inline. The timeout is removed
     * before re-posting, so repeated starts restart the 20-second window instead of stacking
     * copies.
     */
    private void startConnectingAnimation() {
        mRocketReceiverView.post(new ShowRocketAnimationTask(this));
        handler.removeCallbacks(connectTimeoutTask);
        handler.postDelayed(connectTimeoutTask, 20000L);
    }

    /**
     * Stores and shows the new item only when no country is stored, the new item is null, or the
     * country codes differ. For example, stored "US" and picked "US" changes nothing, while a null
     * pick with "US" stored switches to the random server.
     */
    public void selectServer(ServerItem serverItem) {
        AFClientService afClientService = ((SecureVPNApplication) getApplication()).getAfClientService();
        if (afClientService.getCountry() == null || serverItem == null || !afClientService.getCountry().getCountry().equals(serverItem.getCountry())) {
            afClientService.setCountry(serverItem);
            updateLocation(serverItem);
        }
    }

    @Override
    public void onVPNPermissionRequested() {
        updateUiState();
    }

    /**
     * A false argument means the user was asked and did not grant permission. The attempt is then
     * abandoned so the button accepts taps again.
     */
    @Override
    public void onVPNPermissionGranted(boolean isAlreadyGranted) {
        Log.d(TAG, "onVPNPermissionGranted: " + isAlreadyGranted);
        if (!isAlreadyGranted) {
            isConnecting = false;
            Toast.makeText(this, R.string.main_vpn_permission_not_granted, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A missing Wi-Fi connection disables the button, but a connected service re-enables it on the
     * next step. The Wi-Fi check therefore only sticks when the service is not connected. The
     * NOT_CONNECTED branch leaves isConnecting untouched, so an attempt started from that state
     * keeps its gate.
     */
    private void updateUiState() {
        if (!AppUtils.isWifiConnected(this)) {
            btnConnect.setEnabled(false);
        }

        if (connectionService.isServiceConnected()) {
            btnConnect.setEnabled(true);
            Log.d(TAG, "updateUiState: state = " + connectionService.getVPNConnectionState());
            switch (connectionService.getVPNConnectionState()) {
                case CONNECTING:
                    isConnecting = true;
                    layoutConnectionTime.setVisibility(View.INVISIBLE);
                    layoutConnectionState.setVisibility(View.GONE);
                    layoutConnecting.setVisibility(View.VISIBLE);
                    tvConnecting.setText(R.string.main_connecting);
                    break;
                // Each pass through this branch resets the timer display to 00:00:00 and schedules
                // a single new tick, because startConnectionTimer removes any queued copy first.
                case CONNECTED:
                    isConnecting = false;
                    btnConnect.setText(R.string.main_disconnect);
                    layoutBtnConnect.setBackgroundResource(R.drawable.btn_gradient_red_background);
                    tvConnectionState.setText(R.string.main_connection_state_on);
                    mRocketReceiverView.setIsSuccess(true);
                    handler.removeCallbacks(connectTimeoutTask);
                    AppUtils.setTextColorCompat(this, tvConnectionState, R.color.colorAccent);
                    layoutConnectionTime.setVisibility(View.VISIBLE);
                    layoutConnectionState.setVisibility(View.VISIBLE);
                    layoutConnecting.setVisibility(View.GONE);
                    sendBroadcast(new Intent(this, TrafficTimerReceiver.class));
                    startConnectionTimer();
                    updateLocation(clientService.getCountry());
                    break;
                case DISCONNECTING:
                    isConnecting = false;
                    layoutConnectionState.setVisibility(View.GONE);
                    layoutConnecting.setVisibility(View.VISIBLE);
                    tvConnecting.setText(R.string.main_disconnect);
                    break;
                case NOT_CONNECTED:
                    btnConnect.setText(R.string.main_connect);
                    layoutBtnConnect.setBackgroundResource(R.drawable.btn_gradient_green_background_radius);
                    tvConnectionState.setText(R.string.main_connection_state_off);
                    AppUtils.setTextColorCompat(this, tvConnectionState, R.color.white);
                    layoutConnectionTime.setVisibility(View.INVISIBLE);
                    layoutConnectionState.setVisibility(View.VISIBLE);
                    layoutConnecting.setVisibility(View.GONE);
                    mRocketReceiverView.stopAndReset();
                    resetConnectionTimer();
                    break;
            }
        } else {
            Log.d(TAG, "updateUiState: services is disconnect!");
            btnConnect.setEnabled(false);
        }
    }

    /**
     * Once the service is bound, the UI reflects its real state and the pending connect timeout is
     * dropped.
     */
    @Override
    public void onConnected() {
        updateUiState();
        handler.removeCallbacks(connectTimeoutTask);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        updateUiState();
    }

    /**
     * Taps during an attempt are ignored. CONNECTED asks for confirmation before disconnecting.
     * DISCONNECTING disconnects and then connects, which connectVpn accepts in that state.
     * CONNECTING falls through to connectVpn, which only starts a login when logged out and
     * otherwise does nothing in that state.
     */
    @OnClick(R.id.btn_connect)
    public void onClickConnectButton() {
        if (!AppUtils.isConnected(this)) {
            showNetworkTip();
        } else {
            Log.d(TAG, "onClickConnectButton: isConnecting = " + isConnecting);
            if (!isConnecting) {
                VPNConnectionState connectionState = connectionService.getVPNConnectionState();
                Log.d(TAG, "onConnectButtonClick: " + connectionState);
                switch (connectionState) {
                    case CONNECTED:
                        confirmDisconnect();
                        break;
                    case NOT_CONNECTED:
                        connectVpn();
                        break;
                    case DISCONNECTING:
                        disconnectVpn();
                        connectVpn();
                        break;
                    case CONNECTING:
                    default:
                        connectVpn();
                        break;
                }
            }
        }
    }

    /**
     * The server list only opens from a settled state (CONNECTED or NOT_CONNECTED) and never
     * during an attempt.
     */
    @OnClick(R.id.menu_item_connect_list)
    public void onClickChooseServerButton() {
        if (!AppUtils.isConnected(this)) {
            showNetworkTip();
        } else {
            if (!isConnecting) {
                VPNConnectionState connectionState = connectionService.getVPNConnectionState();
                if (connectionState != VPNConnectionState.CONNECTING
                        && connectionState != VPNConnectionState.DISCONNECTING) {
                    Intent intent = new Intent(this, ServerListActivity.class);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * The dialog is built on first use and reused afterwards. A second tap while it is visible
     * does not show it again.
     */
    private void confirmDisconnect() {
        if (confirmDialog != null) {
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        } else {
            confirmDialog = new RocketConfirmationDialog(this, this, this)
                    .setCancelText(getString(R.string.main_cancel_connect))
                    .setPositiveText(getString(R.string.main_disconnect_vpn_disconnect))
                    .setMessageText(getString(R.string.main_disconnect_vpn_title));
            confirmDialog.show();
        }
    }

    /**
     * Resets first so only one copy of the timer runnable is ever queued; the first tick comes 1 s
     * later.
     */
    private void startConnectionTimer() {
        resetConnectionTimer();
        handler.postDelayed(connectionTimerTask, 1000L);
    }

    private void resetConnectionTimer() {
        tvConnectionTime.setText("00:00:00");
        handler.removeCallbacks(connectionTimerTask);
    }

    /**
     * The view is reset, its animators rebuilt and then given the duration, in that order.
     * RocketReceiverTask starts 250 ms later on the view's queue.
     */
    public void showRocketAnimation(long duration) {
        mRocketReceiverView.setVisibility(View.VISIBLE);
        mRocketReceiverView.resetViews();
        mRocketReceiverView.setupAnimators();
        mRocketReceiverView.setDuration(duration);
        mRocketReceiverView.setCreateNetAniViewListener(new ServerFindCallback(this));
        mRocketReceiverView.postDelayed(new RocketReceiverTask(this), 250L);
    }

    @OnClick(R.id.menu_item_open_menu)
    public void openDrawerMenu() {
        mDrawerLayout.openDrawer(mListMenuDrawer);
    }

    /**
     * Also posts the state on EventBus for other subscribers. The auto-connect flag is cleared
     * before connectVpn, so a later NOT_CONNECTED does not reconnect again. Example: picking a
     * country while connected sets the flag and disconnects, and the NOT_CONNECTED that follows
     * reconnects to the new country.
     */
    @Override
    public void onVPNConnectionStateChanged(VPNConnectionState connectionState) {
        updateUiState();
        EventBus.getDefault().post(new VpnStateHolder(connectionState));
        if (connectionState == VPNConnectionState.NOT_CONNECTED && getIntent().getBooleanExtra(AUTO_CONNECT, false)) {
            getIntent().putExtra(AUTO_CONNECT, false);
            connectVpn();
        }
    }

    /**
     * This activity is passed as the callback, and the UI is refreshed at once to show the new
     * state.
     */
    public void connectWithCredentials(CredentialsResponse credentials) {
        connectionService.connect(credentials, this);
        updateUiState();
    }

    /**
     * Closing an open drawer means returning from a drawer-launched screen lands on the main view.
     * Auto-connect runs only when online and fully disconnected, and the flag is cleared after the
     * call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDrawerLayout.isDrawerOpen(mListMenuDrawer)) {
            mDrawerLayout.closeDrawer(mListMenuDrawer);
        }
        updateUiState();
        if (!AppUtils.isConnected(this)) {
            showNetworkTip();
        } else if (connectionService.getVPNConnectionState() == VPNConnectionState.NOT_CONNECTED
                && getIntent().getBooleanExtra(AUTO_CONNECT, false)) {
            connectVpn();
            getIntent().putExtra(AUTO_CONNECT, false);
        }
    }

    /**
     * Request 16 shows an invitation error for any non-zero result code and is not forwarded.
     * Every other request goes to the connection service. Request 34 with result 2 first
     * disconnects and logs in anonymously again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 16) {
            if (resultCode != 0) {
                AlertDialogUtils.showAlert(getString(R.string.error),
                        getString(R.string.main_unable_to_send_invitations), this);
            }
        } else {
            if (requestCode == 34 && resultCode == 2) {
                disconnectVpn();
                loginAnonymously();
            }
            connectionService.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered during
     * register in onCreate. It runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAutoConnectVpnEvent(AutoConnectVpnEvent event) {
        Log.d(TAG, "onAutoConnectVpn");
        connectVpn();
    }

    /**
     * Uses EventBus's default delivery, which runs on the posting thread. Offline, it stops
     * polling, drops a connected VPN, zeroes both speed labels and shows the tip. Online, it hides
     * the tip, re-bases the byte counters and schedules polling 1 s later unless tracking is
     * already on.
     */
    @Subscribe
    public void onConnectivityChangedEvent(ConnectivityChangeEvent event) {
        if (!AppUtils.isConnected(this)) {
            handler.removeCallbacks(trafficTask);
            if (connectionService.getVPNConnectionState() == VPNConnectionState.CONNECTED) {
                disconnectVpn();
            }
            speedTracking = false;
            tvDownloadSpeed.setText(String.format("%s/s", AppUtils.formatSize(0L)));
            tvUploadSpeed.setText(String.format("%s/s", AppUtils.formatSize(0L)));
            showNetworkTip();
        } else {
            if (networkTip.isShowing()) {
                networkTip.dismiss();
            }
            baseRxBytes = TrafficStats.getTotalRxBytes();
            baseTxBytes = TrafficStats.getTotalTxBytes();
            if (!speedTracking) {
                handler.removeCallbacks(trafficTask);
                handler.postDelayed(trafficTask, 1000L);
            }
        }
    }

    /**
     * An open drawer is closed first. During a connection attempt the press is swallowed and the
     * activity stays.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(mListMenuDrawer)) {
            mDrawerLayout.closeDrawer(mListMenuDrawer);
        } else {
            if (!isConnecting) {
                handleBackExit();
            }
        }
    }

    /**
     * Reads through SharedPrefsManager, not the "unlimitedfreevpn_sharedprefs" file that
     * connectVpn reads.
     */
    private void showBoardIfFirstRun() {
        boolean isFirstStart = SharedPrefsManager.getInstance(this)
                .getBoolean("KEY_FIRST_START", true);
        if (isFirstStart) {
            startActivity(new Intent(this, BoardActivity.class));
        }
    }

    /**
     * Opens nothing when the service has no traffic stats. Otherwise it passes bytes in and out,
     * the country label and code, and connectedTime under fixed bundle keys.
     */
    private void openResultActivity() {
        AFConnectionService.TrafficStats trafficStats = AFConnectionService.getInstance().getTrafficStats();
        if (trafficStats != null) {
            long download = trafficStats.getBytesIn();
            long upload = trafficStats.getBytesOut();
            Bundle bundle = new Bundle();
            bundle.putLong("upload_data", upload);
            bundle.putLong("download_data", download);
            bundle.putString("country_name", countryName);
            bundle.putString("country_code", countryCode);
            bundle.putLong("time_used", connectedTime);
            Intent resultIntent = new Intent(this, ResultConnectVPNActivity.class);
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
        }
    }

    /**
     * Once the rate dialog has been shown in this instance, or "is_rated" is stored as true, back
     * finishes the activity. Otherwise the dialog is shown and the next back press exits.
     */
    private void handleBackExit() {
        if (rateDialogShown || SharedPrefsManager.getInstance(this).getBoolean("is_rated", false)) {
            finish();
            rateDialogShown = false;
        } else {
            new RateDialog(this).show();
            rateDialogShown = true;
        }
    }

    /**
     * Registers the receiver for a single custom action. The service's onStart is skipped when the
     * service was never built.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(rebootReceiver, new IntentFilter("com.example.vpnproxy.freevpn.ACTION_REBOOT"));
        if (connectionService != null)
            connectionService.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(rebootReceiver);
        if (connectionService != null) {
            connectionService.onStop();
        }
    }

    /**
     * Passing null removes every queued runnable and message on the shared handler, including the
     * timeout, the timer and the traffic polling. The delayed StartVpnTask posted from
     * onSelectLocationEvent runs on its own Handler and is not cleared here.
     */
    @Override
    protected void onDestroy() {
        if (connectionService != null)
            connectionService.onDestroy();
        if (mRocketReceiverView != null)
            mRocketReceiverView.clearListeners();
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The Wi-Fi scan screen needs an active Wi-Fi link, not just any network.
     */
    @OnClick(R.id.tool_bar_left_action)
    public void onClickLeftAction() {
        if (!AppUtils.isWifiConnected(this))
            Toast.makeText(this, getResources().getString(R.string.message_no_wifi), Toast.LENGTH_SHORT).show();
        else
            startActivity(new Intent(MainActivity.this, ScanWifiActivity.class));
    }

    @OnClick(R.id.tool_bar_right_action)
    public void onClickRightAction() {
        if (!AppUtils.isConnected(this))
            Toast.makeText(this, getResources().getString(R.string.message_no_internet), Toast.LENGTH_SHORT).show();
        else
            startActivity(new Intent(this, SpeedTestActivity.class));
    }

    /**
     * An empty or null name selects the random server. If a VPN is up or in transition,
     * AUTO_CONNECT makes the NOT_CONNECTED that follows trigger a reconnect. When already
     * disconnected and the toggle is enabled, StartVpnTask runs 1 s later instead. disconnectVpn
     * runs in both cases, so the old session is dropped before the new one starts.
     */
    @Subscribe
    public void onSelectLocationEvent(NamedToggle namedToggle) {
        String name = namedToggle.getName();
        Log.i("VPNProxy", "Country: " + name);
        ServerItem serverItem = TextUtils.isEmpty(name) ? null : new ServerItem(name, -1);
        selectServer(serverItem);
        if (connectionService.getVPNConnectionState() != VPNConnectionState.NOT_CONNECTED) {
            getIntent().putExtra(AUTO_CONNECT, true);
        } else {
            if (namedToggle.getEnabled())
                new Handler().postDelayed(new StartVpnTask(this), 1000);
        }
        disconnectVpn();
    }

    public static void showTrafficResult(MainActivity activity) {
        activity.openResultActivity();
    }

    /**
     * update() starts the check, and UpdateCheckListener receives its outcome. onCreate catches
     * anything thrown here.
     */
    private void requestUpgrade() {
        Log.d(TAG, "requestUpgrade");
        CustomAppUpdater appUpdater = new CustomAppUpdater(this)
                .withDevKey("YOUR_DEV_KEY")
                .withListener(new UpdateCheckListener(this));
        appUpdater.update();
    }
}
