/*
 * Each screen's onCreate sets the layout its subclass returns and then binds the annotated views,
 * so subclass code after super.onCreate can use those fields.
 */
package com.cyrozo.vpnproxy.freevpn.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout that the subclass names and binds its views.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    protected abstract int onLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onLayout());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding happens before the framework teardown. This is the only unbind call here, and
        // a second call would throw.
        unbinder.unbind();
        super.onDestroy();
    }
}
