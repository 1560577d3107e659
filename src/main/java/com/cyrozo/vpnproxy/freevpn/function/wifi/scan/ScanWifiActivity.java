/*
 * Runs an animated Wi-Fi scan screen. On create it sets the title, spins four scan rings without
 * end, starts the first upward slide of a layout and starts the signal frame animation. Listener
 * objects built with this activity take over from there through the static accessors: they read
 * and advance stepIndex, rotate a progress view together with its check view, spin the connection
 * progress view or slide the layout again. While the screen is started it is registered on the
 * default EventBus. It shuts itself down with a toast when a connectivity change leaves no Wi-Fi
 * connected.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.scan;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

import org.greenrobot.eventbus.EventBus;
import unnamed.ConnectivityChangeEvent;
import unnamed.DisplayUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppUtils;
import unnamed.ScanWifiCheckEndListener;
import unnamed.ScanWifiConnectionEndListener;
import unnamed.ScanWifiStepEndListener;

/**
 * Screen shows scanning Wi-Fi processing
 */
public class ScanWifiActivity extends BaseActivity {

    /**
     * Starts at 1. animateLayoutTranslation reads it to pick both the distance and the view to
     * move. nextStep returns the current value and then increments it.
     */
    private int stepIndex = 1;

    /**
     * Each of these three fields holds only the animator most recently created by its method. A
     * later call replaces the reference, so stopAnimations can cancel only the latest one of each
     * kind.
     */
    private ValueAnimator rotationAnimator;
    private ValueAnimator progressAnimator;
    private ObjectAnimator translationAnimator;

    /**
     * Set on stop or destroy and read by the animation listeners through isStopped. onStart sets
     * it back to false.
     */
    private boolean stopped = false;

    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;

    @BindView(R.id.layout_message)
    View mLayoutMessage;

    @BindView(R.id.layout_content_check_connection)
    View mLayoutCheckInternet;

    @BindView(R.id.progress_check_connection)
    ImageView mProgressCheckConnection;

    @BindView(R.id.progress_scanning_portal)
    public ImageView mIvProgressScanningPortal;

    @BindView(R.id.check_connection)
    public ImageView mImageCheckConnection;
    @BindView(R.id.check_portal)
    public ImageView imageCheckPortal;

    @BindView(R.id.iv_wifi_scanning1)
    ImageView mIvWifiScanning1;

    @BindView(R.id.iv_wifi_scanning2)
    ImageView mIvWifiScanning2;

    @BindView(R.id.iv_wifi_scanning3)
    ImageView mIvWifiScanning3;

    @BindView(R.id.progress_scanning_internet)
    public ImageView progress_scanning_internet;
    @BindView(R.id.check_internet)
    public ImageView check_internet;

    @BindView(R.id.progress_scanning_security)
    public ImageView progress_scanning_security;
    @BindView(R.id.check_security)
    public ImageView check_security;

    @BindView(R.id.progress_strength)
    public ImageView progress_strength;
    @BindView(R.id.check_strength)
    public ImageView check_strength;

    @BindView(R.id.iv_wifi_signal)
    ImageView mIvWifiSignal;

    @BindView(R.id.iv_wifi_scanning)
    ImageView mIvWifiScanning;

    @Override
    protected int onLayout() {
        return R.layout.activity_scan_wifi;
    }

    @Override
    protected void onCreate(@Nullable final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Runs after super.onCreate because startScanning uses the bound views at once.
        startScanning();
    }

    @Override
    protected void onDestroy() {
        // Animations are torn down before the flag is raised and before the base class is
        // destroyed.
        stopAnimations();
        stopped = true;
        super.onDestroy();
    }

    /**
     * Start scanning Wi-Fi information
     */
    private void startScanning() {
        mTvActionbarTitle.setText(R.string.wifi_scanning_page_title);
        startScanAnimations();
        animateLayoutTranslation();
        // The background is set to an animation-list drawable just before it is read. The
        // AnimationDrawable cast depends on that resource being a frame animation.
        mIvWifiSignal.setBackgroundResource(R.drawable.wifi_scanning_animationlist_signal);
        AnimationDrawable frameAnimation = (AnimationDrawable) mIvWifiSignal.getBackground();
        frameAnimation.start();
    }

    /**
     * Rotates the progress view once; the end listener gets both the progress view and the check view
     */
    private void rotateProgressView(View pProgressView, ImageView pCheckView) {
        // Makes one full turn over 1500 ms after a 200 ms delay. Its end listener receives this
        // activity, the progress view and the check view. Each call overwrites rotationAnimator.
        rotationAnimator = ObjectAnimator.ofFloat(pProgressView, "rotation", 0, 360);
        rotationAnimator.setStartDelay(200);
        rotationAnimator.setDuration(1500);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addListener(new ScanWifiCheckEndListener(this, pProgressView, pCheckView));
        rotationAnimator.start();
    }

    /**
     * Uses a view animation rather than a property animator, so only the drawing rotates. It can
     * only be stopped by clearAnimation, which stopAnimations does. One turn takes 1200 ms.
     */
    private void startRotateAnimation(View pViewSpin, boolean pClockWise) {
        // Counter-clockwise runs from 360 to 0. The pivot is the view centre, and an infinite
        // repeat count spins until clearAnimation.
        RotateAnimation rotate = new RotateAnimation(pClockWise ? 0 : 360, pClockWise ? 360 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(1200);
        pViewSpin.startAnimation(rotate);
    }

    private void startScanAnimations() {
        // Directions alternate: rings 1 and 3 turn counter-clockwise, while ring 2 and the centre
        // view turn clockwise.
        startRotateAnimation(mIvWifiScanning1, false);
        startRotateAnimation(mIvWifiScanning2, true);
        startRotateAnimation(mIvWifiScanning3, false);
        startRotateAnimation(mIvWifiScanning, true);
    }


    private void startConnectionSpin() {
        // Has the same delay, duration and turn as rotateProgressView, but is fixed to the
        // connection progress view. Its end is handled by ScanWifiConnectionEndListener.
        progressAnimator = ObjectAnimator.ofFloat(mProgressCheckConnection, "rotation", 0, 360);
        progressAnimator.setStartDelay(200);
        progressAnimator.setDuration(1500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addListener(new ScanWifiConnectionEndListener(this));
        progressAnimator.start();
    }

    private void animateLayoutTranslation() {
        // Step 1 moves 56 dp upward and every later step moves 40 dp. With a density of 2, step 1
        // goes from 0 to -112 px. Step 2 then goes from -112 to -192 px, because the current
        // offset is added in.
        float translation = -40f;
        if (stepIndex == 1) {
            translation = -56f;
        }
        View target = mLayoutMessage;
        // From step 4 onward the connection-check layout moves instead, starting from its own
        // current offset.
        if (stepIndex > 3) {
            target = mLayoutCheckInternet;
        }
        // A single value makes the animator run from the property's current value to this end
        // value.
        translationAnimator = ObjectAnimator.ofFloat(target, "translationY",
                DisplayUtils.dpToPx(this, translation) + target.getTranslationY());
        translationAnimator.setDuration(600);
        translationAnimator.addListener(new ScanWifiStepEndListener(this));
        translationAnimator.start();
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        finish();
    }


    private void finishScanning() {
    }

    // Accessors used by the animation listeners

    public static int getStepIndex(ScanWifiActivity activity) {
        return activity.stepIndex;
    }

    public static void rotateProgressView(ScanWifiActivity activity, View progressView, ImageView checkView) {
        activity.rotateProgressView(progressView, checkView);
    }

    public static void startConnectionSpin(ScanWifiActivity activity) {
        activity.startConnectionSpin();
    }

    public static void finishScanning(ScanWifiActivity activity) {
        activity.finishScanning();
    }

    public static int nextStep(ScanWifiActivity activity) {
        // Post-increment: when stepIndex is 2, the call returns 2 and leaves stepIndex at 3.
        return activity.stepIndex++;
    }

    public static void animateLayoutTranslation(ScanWifiActivity activity) {
        activity.animateLayoutTranslation();
    }

    /**
     * Stop all the animations attach with the view
     */
    private void stopAnimations() {
        // Listeners are removed before cancel because cancel still reports cancel and end to any
        // attached listeners. Without this step, a torn-down screen could still trigger the next
        // scan step.
        if (rotationAnimator != null) {
            rotationAnimator.removeAllListeners();
            rotationAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (translationAnimator != null) {
            translationAnimator.removeAllListeners();
            translationAnimator.cancel();
        }

        // Catches failures from the bound views or from the background cast, and prints them. If
        // an earlier statement throws, the later ones in this block are skipped.
        try {
            mIvWifiScanning1.clearAnimation();
            mIvWifiScanning2.clearAnimation();
            mIvWifiScanning3.clearAnimation();
            mIvWifiScanning.clearAnimation();

            AnimationDrawable frameAnimation = (AnimationDrawable) mIvWifiSignal.getBackground();
            frameAnimation.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the listeners check whether the screen has stopped before they act on it.
     */
    public static boolean isStopped(ScanWifiActivity activity) {
        return activity.stopped;
    }

    @Subscribe
    public void onConnectivityChangedEvent(ConnectivityChangeEvent pEvent) {
        // A change that still leaves Wi-Fi connected is ignored. Otherwise animations stop before
        // the toast and finish.
        if (!AppUtils.isWifiConnected(this)) {
            stopAnimations();
            Toast.makeText(this, R.string.message_no_wifi, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        // The check prevents a second registration, which EventBus rejects with an exception, for
        // example when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        stopped = true;
        // Pairs with the register call in onStart, so no connectivity events arrive while the
        // screen is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
