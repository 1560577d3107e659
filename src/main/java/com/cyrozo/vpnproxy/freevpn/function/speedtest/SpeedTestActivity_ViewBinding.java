/*
 * Ties a SpeedTestActivity to its inflated layout. The constructor finds each bound view in source
 * by id, assigns it to the matching activity field, and attaches click listeners to the test and
 * back buttons. unbind reverses all of that. The binding keeps the target and the two clickable
 * views so unbind can clear them, and unbind may run only once per binding.
 */
package com.cyrozo.vpnproxy.freevpn.function.speedtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrozo.vpnproxy.freevpn.view.ArcProgress;
import com.cyrozo.vpnproxy.freevpn.view.VpnTextView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.SpeedTestBackClickListener;
import unnamed.TestButtonClickListener;

public class SpeedTestActivity_ViewBinding implements Unbinder {
    private SpeedTestActivity target;

    private View btnTestView;
    private View backView;

    @UiThread
    public SpeedTestActivity_ViewBinding(SpeedTestActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // missing from source. The typed variants also throw it when the view has the wrong class.
        target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
        target.tvPingValue = Utils.findRequiredViewAsType(source, R.id.tv_ping_value, "field 'tvPingValue'", VpnTextView.class);
        target.tvDownloadValue = Utils.findRequiredViewAsType(source, R.id.tv_download_value, "field 'tvDownloadValue'", VpnTextView.class);
        target.tvUploadValue = Utils.findRequiredViewAsType(source, R.id.tv_upload_value, "field 'tvUploadValue'", VpnTextView.class);
        target.layoutOdo = Utils.findRequiredViewAsType(source, R.id.layout_odo, "field 'layoutOdo'", LinearLayout.class);
        target.ivSpeedometerSeparator = Utils.findRequiredView(source, R.id.iv_speedometer_separator, "field 'ivSpeedometerSeparator'");
        target.ivGauge = Utils.findRequiredViewAsType(source, R.id.iv_gauge, "field 'ivGauge'", ImageView.class);
        target.ivNeedle = Utils.findRequiredViewAsType(source, R.id.iv_needle, "field 'ivNeedle'", ImageView.class);
        target.ivNeedleCenter = Utils.findRequiredViewAsType(source, R.id.iv_needle_center, "field 'ivNeedleCenter'", ImageView.class);
        target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arcProgress, "field 'arcProgress'", ArcProgress.class);

        // The test button is looked up once and used for both the btnTest field and the click
        // listener. It is kept so unbind can detach the listener.
        View testButton = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onClickTestButton'");
        target.btnTest = Utils.castView(testButton, R.id.btn_test, "field 'btnTest'", VpnTextView.class);
        this.btnTestView = testButton;

        testButton.setOnClickListener(new TestButtonClickListener(this, target));

        View backButton = Utils.findRequiredView(source, R.id.iv_back, "method 'backApp'");
        this.backView = backButton;

        // The back button sets no activity field; it only gets a listener built with this binding
        // and the activity.
        backButton.setOnClickListener(new SpeedTestBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeedTestActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the binding counts as spent, while the local copy is
            // still used below.
            this.target = null;

            target.mTvActionbarTitle = null;
            target.tvPingValue = null;
            target.tvDownloadValue = null;
            target.tvUploadValue = null;
            target.layoutOdo = null;
            target.ivSpeedometerSeparator = null;
            target.ivGauge = null;
            target.ivNeedle = null;
            target.ivNeedleCenter = null;
            target.arcProgress = null;
            target.btnTest = null;

            // Removing the listeners drops the views' references to the listener objects, which
            // were built with this binding and the activity.
            this.btnTestView.setOnClickListener(null);
            this.btnTestView = null;

            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
