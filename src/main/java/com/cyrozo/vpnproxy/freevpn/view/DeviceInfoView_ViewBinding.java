/*
 * Assigns DeviceInfoView's five value labels by looking them up in a given view tree, and clears
 * them again on unbind. There is only a two-argument constructor, so the caller supplies the
 * search root. DeviceInfoView binds itself, so its own children are searched.
 */
package com.cyrozo.vpnproxy.freevpn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

public class DeviceInfoView_ViewBinding implements Unbinder {
	private DeviceInfoView target;

	@UiThread
	public DeviceInfoView_ViewBinding(DeviceInfoView target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing from source or is not a TextView, so the
		// inflated layout must contain all five ids.
		target.tvOsVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_os_version_value, "field 'tvOsVersionValue'", TextView.class);
		target.tvPhoneModelValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_model_value, "field 'tvPhoneModelValue'", TextView.class);
		target.tvBrandValue = Utils.findRequiredViewAsType(source, R.id.tv_brand_value, "field 'tvBrandValue'", TextView.class);
		target.tvCpu1Value = Utils.findRequiredViewAsType(source, R.id.tv_cpu1_value, "field 'tvCpu1Value'", TextView.class);
		target.tvCpu2Value = Utils.findRequiredViewAsType(source, R.id.tv_cpu2_value, "field 'tvCpu2Value'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DeviceInfoView target = this.target;
		// Unbinding twice throws, since the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvOsVersionValue = null;
		target.tvPhoneModelValue = null;
		target.tvBrandValue = null;
		target.tvCpu1Value = null;
		target.tvCpu2Value = null;
	}
}
