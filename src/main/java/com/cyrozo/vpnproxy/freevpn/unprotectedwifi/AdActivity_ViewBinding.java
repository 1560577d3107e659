/*
 * Binds AdActivity's view fields to views found by id, either under a given root or under the
 * activity's decor view. It wires the close icon to doClose through a debouncing click listener.
 * unbind reverses all of this, and it can run only once per binder.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

import ad.sama.adlibrary.nativead.NativeAdMediaView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View viewCloseDialog;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    // The decor view is the root of the whole window, so the lookups can reach any view the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    target.nativeAdMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media_view, "field 'nativeAdMediaView'", NativeAdMediaView.class);
    // One lookup serves both the field and the click. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'doClose'");
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    viewCloseDialog = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run. This keeps a fast double tap from calling doClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdBody = Utils.findRequiredViewAsType(source, R.id.tv_ad_body, "field 'tvAdBody'", TextView.class);
    target.tvNativeCta = Utils.findRequiredViewAsType(source, R.id.tv_native_cta, "field 'tvNativeCta'", TextView.class);
    target.ivNativeCta = Utils.findRequiredViewAsType(source, R.id.native_cta, "field 'ivNativeCta'", ImageView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", ViewGroup.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    target.layoutAdChoice = Utils.findRequiredViewAsType(source, R.id.layout_ad_choice, "field 'layoutAdChoice'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdMediaView = null;
    target.ivCloseDialog = null;
    target.loadingView = null;
    target.tvAdTitle = null;
    target.tvAdBody = null;
    target.tvNativeCta = null;
    target.ivNativeCta = null;
    target.layoutAdContainer = null;
    target.layoutAd = null;
    target.layoutAdChoice = null;

    // The anonymous listener captures target, so clearing it also removes the view's path back to
    // the activity.
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
