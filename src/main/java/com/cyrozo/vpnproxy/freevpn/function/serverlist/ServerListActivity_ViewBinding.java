/*
 * Binds the server list screen's title, list, no-data and loading views into the activity and
 * wires the back icon; unbind nulls those fields, detaches the listener and refuses to run twice.
 */
package com.cyrozo.vpnproxy.freevpn.function.serverlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.ServerListBackListener;

public class ServerListActivity_ViewBinding implements Unbinder {
  private ServerListActivity target;

  private View backView;

  @UiThread
  public ServerListActivity_ViewBinding(final ServerListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvActionbar = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbar'", TextView.class);
    target.lvServerList = Utils.findRequiredViewAsType(source, R.id.lv_server_list, "field 'lvServerList'", ListView.class);
    // No type is given, so these stay plain Views, matching the View-typed fields.
    target.mNoDataView = Utils.findRequiredView(source, R.id.no_data, "field 'mNoDataView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonBackClick'");
    backView = view;
    // The listener gets both this binding and the activity; backView is kept so unbind can remove
    // it.
    view.setOnClickListener(new ServerListBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerListActivity target = this.target;
    // target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbar = null;
    target.lvServerList = null;
    target.mNoDataView = null;
    target.loadingView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
