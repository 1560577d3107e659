/*
 * Binds a BoardFragment's two texts and its start button inside the page view passed as source.
 * The button is kept only so unbind can remove its listener. After unbind the fragment's fields
 * stay null until the next onCreateView binds a new instance.
 */
package com.cyrozo.vpnproxy.freevpn.function.board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.BoardButtonClickListener;

public class BoardFragment_ViewBinding implements Unbinder {
  private BoardFragment target;

  private View buttonView;

  @UiThread
  public BoardFragment_ViewBinding(final BoardFragment target, View source) {
    this.target = target;

    View view;
    // Both must be TextViews with these ids, or this throws before the fragment's setText calls.
    target.tvBoardText = Utils.findRequiredViewAsType(source, R.id.tv_board_text, "field 'tvBoardText'", TextView.class);
    target.tvBoardSub = Utils.findRequiredViewAsType(source, R.id.tv_board_sub, "field 'tvBoardSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_board_start, "method 'onButtonPressed'");
    buttonView = view;
    view.setOnClickListener(new BoardButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardFragment target = this.target;
    // Each onCreateView makes its own binding, which must be unbound exactly once; a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoardText = null;
    target.tvBoardSub = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
