/*
 * Dialog prompting an upgrade. createView inflates its layout, binds the views and sets the
 * upgrade message. The later button only dismisses, while the upgrade button opens the store page
 * for this app's own package name and then dismisses.
 */
package com.cyrozo.vpnproxy.freevpn.function.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrozo.vpnproxy.freevpn.view.VpnTextView;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.AppUtils;
import unnamed.BaseDialog;

public class DialogUpgrade extends BaseDialog {

	@BindView(R.id.tv_upgrade_message) VpnTextView tvUpgradeMessage;

	public DialogUpgrade(Context context) {
		super(context);
	}

	@Override protected View createView() {
		View view = View.inflate(getContext(), R.layout.dialog_upgrade, null);
		ButterKnife.bind(this, view);
		tvUpgradeMessage.setText(getContext().getString(R.string.upgrade_message1));
		return view;
	}

	@OnClick(R.id.btn_later) public void onButtonLaterClicked() {
		dismiss();
	}

	@OnClick(R.id.btn_upgrade_now) public void onButtonUpgradeClicked() {
		AppUtils.openPlayStore(getContext(), getContext().getPackageName());
		dismiss();
	}
}
