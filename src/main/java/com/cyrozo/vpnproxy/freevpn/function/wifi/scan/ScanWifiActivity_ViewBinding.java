/*
 * Binds ScanWifiActivity's view fields. The constructor finds each required view under source by
 * id and assigns it to the matching activity field. A missing view, or one of the wrong class,
 * makes the lookup fail with the quoted field description. The constructor also attaches the back
 * icon's click listener. unbind nulls every bound field and detaches that listener, and it can run
 * only once per binder.
 */
package com.cyrozo.vpnproxy.freevpn.function.wifi.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.ScanWifiBackListener;

public class ScanWifiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a second call.
   */
  private ScanWifiActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewBack;

  @UiThread
  public ScanWifiActivity_ViewBinding(final ScanWifiActivity target, View source) {
    this.target = target;

    View view;
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    target.mLayoutMessage = Utils.findRequiredView(source, R.id.layout_message, "field 'mLayoutMessage'");
    target.mLayoutCheckInternet = Utils.findRequiredView(source, R.id.layout_content_check_connection, "field 'mLayoutCheckInternet'");
    target.mProgressCheckConnection = Utils.findRequiredViewAsType(source, R.id.progress_check_connection, "field 'mProgressCheckConnection'", ImageView.class);
    target.mIvProgressScanningPortal = Utils.findRequiredViewAsType(source, R.id.progress_scanning_portal, "field 'mIvProgressScanningPortal'", ImageView.class);
    target.mImageCheckConnection = Utils.findRequiredViewAsType(source, R.id.check_connection, "field 'mImageCheckConnection'", ImageView.class);
    target.imageCheckPortal = Utils.findRequiredViewAsType(source, R.id.check_portal, "field 'imageCheckPortal'", ImageView.class);
    target.mIvWifiScanning1 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scanning1, "field 'mIvWifiScanning1'", ImageView.class);
    target.mIvWifiScanning2 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scanning2, "field 'mIvWifiScanning2'", ImageView.class);
    target.mIvWifiScanning3 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scanning3, "field 'mIvWifiScanning3'", ImageView.class);
    target.progress_scanning_internet = Utils.findRequiredViewAsType(source, R.id.progress_scanning_internet, "field 'progress_scanning_internet'", ImageView.class);
    target.check_internet = Utils.findRequiredViewAsType(source, R.id.check_internet, "field 'check_internet'", ImageView.class);
    target.progress_scanning_security = Utils.findRequiredViewAsType(source, R.id.progress_scanning_security, "field 'progress_scanning_security'", ImageView.class);
    target.check_security = Utils.findRequiredViewAsType(source, R.id.check_security, "field 'check_security'", ImageView.class);
    target.progress_strength = Utils.findRequiredViewAsType(source, R.id.progress_strength, "field 'progress_strength'", ImageView.class);
    target.check_strength = Utils.findRequiredViewAsType(source, R.id.check_strength, "field 'check_strength'", ImageView.class);
    target.mIvWifiSignal = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal, "field 'mIvWifiSignal'", ImageView.class);
    target.mIvWifiScanning = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scanning, "field 'mIvWifiScanning'", ImageView.class);
    // The quoted text names the method the click stands for and is used in the lookup's failure
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    viewBack = view;
    // Click handling goes to ScanWifiBackListener, which is built with both this binder and the
    // activity.
    view.setOnClickListener(new ScanWifiBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    final ScanWifiActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binder is marked unbound even while it is releasing
    // views.
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mLayoutMessage = null;
    target.mLayoutCheckInternet = null;
    target.mProgressCheckConnection = null;
    target.mIvProgressScanningPortal = null;
    target.mImageCheckConnection = null;
    target.imageCheckPortal = null;
    target.mIvWifiScanning1 = null;
    target.mIvWifiScanning2 = null;
    target.mIvWifiScanning3 = null;
    target.progress_scanning_internet = null;
    target.check_internet = null;
    target.progress_scanning_security = null;
    target.check_security = null;
    target.progress_strength = null;
    target.check_strength = null;
    target.mIvWifiSignal = null;
    target.mIvWifiScanning = null;

    // Detaches the listener from the back view before the reference is dropped, so the view no
    // longer holds it.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
