/*
 * A compound view that inflates a fixed device-info layout into itself. It fills the layout's
 * labels with the OS release, model, brand and two CPU ABI values from Build. All three
 * constructors run the same initView, so the labels are set once at construction and never
 * refreshed.
 */
package com.cyrozo.vpnproxy.freevpn.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import free.turbomaster.unblock.proxy.pro.R;

public class DeviceInfoView extends LinearLayout
{

	@BindView(R.id.tv_os_version_value)
	TextView tvOsVersionValue;
	@BindView(R.id.tv_phone_model_value)
	TextView tvPhoneModelValue;
	@BindView(R.id.tv_brand_value)
	TextView tvBrandValue;
	@BindView(R.id.tv_cpu1_value)
	TextView tvCpu1Value;
	@BindView(R.id.tv_cpu2_value)
	TextView tvCpu2Value;

	private void initView()
	{
		inflate(getContext(), R.layout.layout_device_info, this);
		// Binding must follow inflate, since the fields are looked up among the children just
		// added to this view.
		ButterKnife.bind(this);

		tvOsVersionValue.setText(Build.VERSION.RELEASE);
		tvPhoneModelValue.setText(Build.MODEL);
		tvBrandValue.setText(Build.BRAND);

		// An empty or null ABI string is shown as N/A instead of leaving the label blank.
		tvCpu1Value.setText(TextUtils.isEmpty(Build.CPU_ABI) ? "N/A" : Build.CPU_ABI);
		tvCpu2Value.setText(TextUtils.isEmpty(Build.CPU_ABI2) ? "N/A" : Build.CPU_ABI2);
	}

	public DeviceInfoView(Context context)
	{
		super(context);
		initView();
	}

	public DeviceInfoView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public DeviceInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}
}
