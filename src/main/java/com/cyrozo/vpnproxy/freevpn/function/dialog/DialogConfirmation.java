/*
 * Base confirmation dialog with a message and two buttons. Subclasses implement onConfirm, callers
 * set the three texts through chainable setters, and createView copies them into the bound views.
 * The positive button runs onConfirm and then dismisses; cancel only dismisses.
 */
package com.cyrozo.vpnproxy.freevpn.function.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.BaseDialog;

public abstract class DialogConfirmation extends BaseDialog {

	@BindView(R.id.tv_dialog_message) TextView tvDialogMessage;
	@BindView(R.id.tv_cancel) TextView tvCancel;
	@BindView(R.id.tv_positive) TextView tvPositive;
	/**
	 * Filled only by the Activity constructor with the default display size; the Context-only
	 * constructor leaves it null.
	 */
	protected Point screenSize;
	private String cancelText;
	private String positiveText;
	private String messageText;

	protected DialogConfirmation(Activity activity, Context context) {
		super(context);
		Display display = activity.getWindowManager().getDefaultDisplay();
		screenSize = new Point();
		display.getSize(screenSize);
	}

	@Override public void show() {
		super.show();
	}

	@OnClick(R.id.tv_cancel) public void doCancelButtonClick() {
		dismiss();
	}

	@OnClick(R.id.tv_positive) public void doPositiveButtonClicked() {
		onConfirm();
		dismiss();
	}

	protected abstract void onConfirm();

	/**
	 * Texts are read once here, so setters called after the view is created don't change what is
	 * shown, and any text never set is null.
	 */
	@Override protected View createView() {
		View view = View.inflate(getContext(), R.layout.layout_confirmation_dialog, null);
		ButterKnife.bind(this, view);
		tvDialogMessage.setText(getMessageText());
		tvPositive.setText(getPositiveText());
		tvCancel.setText(getCancelText());

		return view;
	}

	public DialogConfirmation setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	public String getCancelText() {
		return cancelText;
	}

	public DialogConfirmation setPositiveText(String positiveText) {
		this.positiveText = positiveText;
		return this;
	}

	public String getPositiveText() {
		return positiveText;
	}

	protected DialogConfirmation(Context context) {
		super(context);
	}

	public DialogConfirmation setMessageText(String messageText) {
		this.messageText = messageText;
		return this;
	}

	public String getMessageText() {
		return messageText;
	}
}
