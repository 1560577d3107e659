/*
 * Wifi boost screen: onCreate decodes a resting rocket GIF and a boosting GIF from resources and
 * shows the first. A boost tap, taken only while boosting is false, sets the flag, swaps in the
 * boosting GIF and posts a WifiBoostCheckRunnable to fire just before that animation ends. The
 * static setBoosting lets code outside the class change the flag, and onDestroy drops any pending
 * post.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.boost;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.io.IOException;

import unnamed.WifiBoostCheckRunnable;
import pl.droidsonroids.gif.GifDrawable;

public class WifiBoosterActivity extends BaseActivity {
    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.iv_background_anim)
    ImageView mIvBackgroundAnim;
    @BindView(R.id.iv_background_rocket_wifi_boost)
    public ImageView mIvBackgroundRocketWifiBoost;
    @BindView(R.id.tv_boost_message)
    public TextView mTvBoostMessage;

    /**
     * Public, so code outside the class can put the resting rocket back.
     */
    public GifDrawable rocketDrawable;
    GifDrawable boostingDrawable;
    private boolean boosting = false;
    /**
     * Created on the UI thread, so posted runnables run on the main looper.
     */
    private Handler handler = new Handler();

    /**
     * Returns the value it was given, so the call can sit inside an expression.
     */
    public static boolean setBoosting(WifiBoosterActivity activity, boolean boosting) {
        activity.boosting = boosting;
        return boosting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvActionbarTitle.setText(R.string.result_boost_bt);

        // Both GIFs are decoded here; a decoding failure is only logged.
        try {
            rocketDrawable = new GifDrawable(getResources(), R.drawable.wifi_boost_rocket);
            boostingDrawable = new GifDrawable(getResources(), R.drawable.wifi_boost_rocket_boosting);
            mIvBackgroundRocketWifiBoost.setImageDrawable(rocketDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        finish();
    }

    @OnClick(R.id.bt_boost)
    public void boostWifi() {
        // The flag ignores repeated taps while a boost is running.
        if (!boosting) {
            boosting = true;
            mTvBoostMessage.setText(R.string.wifi_boost_message2);
            mIvBackgroundRocketWifiBoost.setImageDrawable(boostingDrawable);
            // Delay is one loop of the boosting GIF minus 100 ms, e.g. 2000 ms gives 1900 ms.
            handler.postDelayed(new WifiBoostCheckRunnable(this), boostingDrawable.getDuration() - 100);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending runnable so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_wifi_booster;
    }
}
