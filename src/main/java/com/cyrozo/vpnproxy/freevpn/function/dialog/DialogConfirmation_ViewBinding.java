/*
 * Connects a DialogConfirmation to its inflated layout. The constructor looks up the message,
 * cancel and positive views by id, stores them in the dialog's fields and attaches click
 * listeners, and unbind reverses this. The binding keeps the two clickable views so it can remove
 * their listeners later.
 */
package com.cyrozo.vpnproxy.freevpn.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.DialogConfirmationCancelListener;
import unnamed.DialogConfirmationPositiveListener;

public class DialogConfirmation_ViewBinding implements Unbinder {
  private DialogConfirmation target;

  private View cancelView;

  private View positiveView;

  @UiThread
  public DialogConfirmation_ViewBinding(final DialogConfirmation target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the description string names the
    // field and method in that error.
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'doCancelButtonClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DialogConfirmationCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'doPositiveButtonClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DialogConfirmationPositiveListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConfirmation target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMessage = null;
    target.tvCancel = null;
    target.tvPositive = null;

    // Listeners are detached before the view references are dropped, since afterwards there is no
    // handle left to detach them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
