/*
 * Binds UnprotectedWifiAlertActivity's views and button handlers. The constructors look up the
 * SSID label, the remember checkbox and three buttons in a view tree and store them on the
 * activity. They then attach debounced click listeners that call the activity's methods. The
 * button views are kept in fields so that unbind can later detach their listeners and drop every
 * reference. unbind may run only once per binding.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.turbomaster.unblock.proxy.pro.R;

public class UnprotectedWifiAlertActivity_ViewBinding implements Unbinder {
    private UnprotectedWifiAlertActivity target;

    private View closeButtonView;

    private View ignoreButtonView;

    private View secureButtonView;

    @UiThread
    public UnprotectedWifiAlertActivity_ViewBinding(UnprotectedWifiAlertActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnprotectedWifiAlertActivity_ViewBinding(final UnprotectedWifiAlertActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
        // or the view has another type.
        target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
        target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'close' and method 'onCloseButtonClicked'");
        closeButtonView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both methods bound to btn_close run in this order on one click, close first and
                // then onCloseButtonClicked.
                target.close();
                target.onCloseButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ignore, "method 'ignore'");
        ignoreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ignore();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_secure, "method 'secure'");
        secureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.secure();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnprotectedWifiAlertActivity target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSsid = null;
        target.cbRemember = null;

        // Each listener is removed before its view reference is dropped, so the buttons stop
        // holding a path back to the activity.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        ignoreButtonView.setOnClickListener(null);
        ignoreButtonView = null;
        secureButtonView.setOnClickListener(null);
        secureButtonView = null;
    }
}
