/*
 * Base dialog for confirming a VPN disconnect. Subclasses implement onDisconnect, which the
 * disconnect button runs before dismissing, while cancel only dismisses.
 */
package com.cyrozo.vpnproxy.freevpn.function.dialog;

import android.content.Context;

import butterknife.OnClick;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.BaseDialog;

public abstract class DisconnectVPNDialog extends BaseDialog {

	@OnClick(R.id.tv_cancel) public void doClose() {
		dismiss();
	}

	@OnClick(R.id.tv_disconnect_vpn) public void doCloseVPN() {
		onDisconnect();
		dismiss();
	}

	protected abstract void onDisconnect();

	protected DisconnectVPNDialog(Context context) {
		super(context);
	}
}
