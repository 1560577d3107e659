/*
 * Assigns seventeen MainActivity fields from views under source and gives each click target its
 * own listener object, which receives both this binding and the activity. Every lookup is
 * required, so a missing id or wrong view type throws during construction, and the fields assigned
 * before that failure stay set.
 */
package com.cyrozo.vpnproxy.freevpn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.ChooseServerClickListener;
import unnamed.ConnectButtonClickListener;
import unnamed.DrawerMenuClickListener;
import unnamed.LeftActionClickListener;
import unnamed.RightActionClickListener;

/**
 * Binds MainActivity's fields to the views of activity_main and wires its five click targets.
 * unbind() reverses all of it and can run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. unbind copies it to a local before nulling it, so it can still
   * clear the activity's view fields.
   */
  private MainActivity target;

  /**
   * Click-target views are kept so unbind() can detach their listeners.
   */
  private View connectButton;

  private View connectListButton;

  private View openMenuButton;

  private View leftActionButton;

  private View rightActionButton;

  /**
   * source is the root view searched for every id. BaseActivity sets the content view before
   * binding, so all ids must exist by then.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvConnectedLocation = Utils.findRequiredViewAsType(source, R.id.tv_connected_location, "field 'tvConnectedLocation'", TextView.class);
    target.tvConnectionState = Utils.findRequiredViewAsType(source, R.id.tv_connection_state, "field 'tvConnectionState'", TextView.class);
    target.tvConnectionTime = Utils.findRequiredViewAsType(source, R.id.tv_connection_time, "field 'tvConnectionTime'", TextView.class);
    target.tvConnecting = Utils.findRequiredViewAsType(source, R.id.tv_connecting, "field 'tvConnecting'", TextView.class);
    // btn_connect is both a field and a click target. It is looked up once as a plain View,
    // castView then checks that it is a TextView before the field is set, and the uncast view is
    // the one that keeps the listener.
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onClickConnectButton'");
    target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", TextView.class);
    connectButton = view;
    view.setOnClickListener(new ConnectButtonClickListener(this, target));
    target.tvDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_download_speed, "field 'tvDownloadSpeed'", TextView.class);
    target.tvUploadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_upload_speed, "field 'tvUploadSpeed'", TextView.class);
    // The type check here needs the app's RocketReceiverView; a plain View under this id fails.
    target.mRocketReceiverView = Utils.findRequiredViewAsType(source, R.id.rocket_receiver_view, "field 'mRocketReceiverView'", RocketReceiverView.class);
    // These four fields are typed View, so they are found without a type check, and any view class
    // under those ids is accepted.
    target.layoutConnectionTime = Utils.findRequiredView(source, R.id.layout_connection_time, "field 'layoutConnectionTime'");
    target.layoutConnectionState = Utils.findRequiredView(source, R.id.layout_connection_state, "field 'layoutConnectionState'");
    target.layoutConnecting = Utils.findRequiredView(source, R.id.layout_connecting, "field 'layoutConnecting'");
    target.layoutBtnConnect = Utils.findRequiredView(source, R.id.layout_btn_connect, "field 'layoutBtnConnect'");
    target.ivEarth = Utils.findRequiredViewAsType(source, R.id.iv_earth, "field 'ivEarth'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // mListMenuDrawer is likewise an unchecked View, while mMenuListView must be a ListView.
    target.mListMenuDrawer = Utils.findRequiredView(source, R.id.left_drawer, "field 'mListMenuDrawer'");
    target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.menu_list_view, "field 'mMenuListView'", ListView.class);

    // The remaining views are click targets only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.menu_item_connect_list, "method 'onClickChooseServerButton'");
    connectListButton = view;
    // The description string names the activity method this tap is meant for. Utils uses it only
    // in the error message when the id is missing.
    view.setOnClickListener(new ChooseServerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_item_open_menu, "method 'openDrawerMenu'");
    openMenuButton = view;
    view.setOnClickListener(new DrawerMenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tool_bar_left_action, "method 'onClickLeftAction'");
    leftActionButton = view;
    view.setOnClickListener(new LeftActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tool_bar_right_action, "method 'onClickRightAction'");
    rightActionButton = view;
    view.setOnClickListener(new RightActionClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled here in the same order. A field added to the
    // constructor needs a matching line.
    target.ivFlag = null;
    target.tvConnectedLocation = null;
    target.tvConnectionState = null;
    target.tvConnectionTime = null;
    target.tvConnecting = null;
    target.btnConnect = null;
    target.tvDownloadSpeed = null;
    target.tvUploadSpeed = null;
    target.mRocketReceiverView = null;
    target.layoutConnectionTime = null;
    target.layoutConnectionState = null;
    target.layoutConnecting = null;
    target.layoutBtnConnect = null;
    target.ivEarth = null;
    target.mDrawerLayout = null;
    target.mListMenuDrawer = null;
    target.mMenuListView = null;

    // Listeners are removed so the views stop referencing the activity.
    connectButton.setOnClickListener(null);
    connectButton = null;
    connectListButton.setOnClickListener(null);
    connectListButton = null;
    openMenuButton.setOnClickListener(null);
    openMenuButton = null;
    leftActionButton.setOnClickListener(null);
    leftActionButton = null;
    rightActionButton.setOnClickListener(null);
    rightActionButton = null;
  }
}
