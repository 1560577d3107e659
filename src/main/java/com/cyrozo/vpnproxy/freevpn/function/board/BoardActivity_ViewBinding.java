/*
 * Binds BoardActivity.viewPager to the board_view_pager view, which must be a ViewPager, and nulls
 * it in unbind. A second unbind throws.
 */
package com.cyrozo.vpnproxy.freevpn.function.board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

public class BoardActivity_ViewBinding implements Unbinder {
  private BoardActivity target;

  @UiThread
  public BoardActivity_ViewBinding(BoardActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.board_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
