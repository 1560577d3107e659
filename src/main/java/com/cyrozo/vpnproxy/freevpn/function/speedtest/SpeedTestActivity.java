/*
 * Runs the speed-test screen. On creation it builds a SpeedTestTask around a SpeedTestListener for
 * this activity and starts initialising it. The test button starts a run only when the network is
 * up and initialisation is done. The public flags testRunning and initializing decide whether a
 * tap is ignored, and the public result views, needle and arc are open to other objects that hold
 * this activity. A no-internet dialog is shown or hidden on each tap and on connectivity events
 * from the default EventBus while the screen is started.
 */
package com.cyrozo.vpnproxy.freevpn.function.speedtest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;
import com.cyrozo.vpnproxy.freevpn.view.ArcProgress;
import com.cyrozo.vpnproxy.freevpn.view.VpnTextView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.AppUtils;
import unnamed.ConnectivityChangeEvent;
import unnamed.NoInternetDialog;
import unnamed.SpeedTestController;
import unnamed.SpeedTestListener;
import unnamed.SpeedTestTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeedTestActivity extends BaseActivity {
    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.tv_ping_value)
    public VpnTextView tvPingValue;
    @BindView(R.id.tv_download_value)
    public VpnTextView tvDownloadValue;
    @BindView(R.id.tv_upload_value)
    public VpnTextView tvUploadValue;
    @BindView(R.id.layout_odo)
    LinearLayout layoutOdo;
    @BindView(R.id.iv_speedometer_separator)
    View ivSpeedometerSeparator;
    @BindView(R.id.iv_gauge)
    ImageView ivGauge;
    @BindView(R.id.iv_needle)
    public ImageView ivNeedle;
    @BindView(R.id.iv_needle_center)
    ImageView ivNeedleCenter;
    @BindView(R.id.arcProgress)
    public ArcProgress arcProgress;
    @BindView(R.id.btn_test)
    public VpnTextView btnTest;

    private RotateAnimation needleAnimation;
    private NoInternetDialog networkChecker;

    private SpeedTestController speedTestController;

    /**
     * Both flags are only ever set to true in this class, so taps stay ignored until something
     * else that holds the activity clears them.
     */
    public boolean testRunning;
    public boolean initializing;

    @Override
    protected int onLayout() {
        return R.layout.activity_speedtest;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvActionbarTitle.setText(R.string.speed_test_title);
        // Must be built before showInitializing, which calls initialize on it. Views are already
        // used in the line above, so they must be bound by the end of super.onCreate.
        speedTestController = new SpeedTestTask(new SpeedTestListener(this));
        showInitializing();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if a subscriber registers twice, hence the check. Together with the
        // unregister in onStop, events arrive only while the screen is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void showInitializing() {
        btnTest.setText(R.string.speed_test_initializing);
        initializing = true;
        speedTestController.initialize(this);
    }

    private void resetResultViews() {
        // Ping resets to a whole number and both speeds to two decimals before each run.
        tvPingValue.setText("0");
        tvDownloadValue.setText("0.00");
        tvUploadValue.setText("0.00");
    }

    @OnClick(R.id.iv_back)
    public void backApp() {
        finish();
    }

    @OnClick(R.id.btn_test)
    public void onClickTestButton() {
        // The checks run in order. With no network the dialog shows and the tap stops. A run or
        // initialisation under way makes the tap do nothing. An uninitialised controller starts
        // initialising again instead of testing.
        if (!isNetworkConnected()) {
            return;
        }
        if (testRunning || initializing) {
            return;
        }
        if (!speedTestController.isInitialized()) {
            showInitializing();
            return;
        }

        // The run is marked before the controller starts, so a second tap in the meantime is
        // ignored. The arc is hidden and old values are cleared first.
        testRunning = true;
        arcProgress.setVisibility(View.GONE);
        resetResultViews();
        speedTestController.start();
    }

    @Subscribe
    public void onConnectivityChangedEvent(ConnectivityChangeEvent event) {
        // Called only to show or dismiss the dialog; the returned state is ignored.
        isNetworkConnected();
    }

    private boolean isNetworkConnected() {
        // Returns the connection state and keeps the dialog in step with it. The isShowing checks
        // avoid showing a dialog that is already visible or dismissing one that is hidden.
        if (networkChecker == null)
            networkChecker = new NoInternetDialog(this);

        if (!AppUtils.isConnected(this)) {
            if (!networkChecker.isShowing()) {
                networkChecker.show();
            }
            return false;
        } else {
            if (networkChecker.isShowing()) {
                networkChecker.dismiss();
            }
            return true;
        }
    }
}
