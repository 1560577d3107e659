// Stand-in for the Mobvista SDK's app wall activity: shows the unit id it was opened with; Back
// closes it.
package com.mobvista.msdk.shell;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MVActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("App wall " + getIntent().getStringExtra("unit_id"));
        setContentView(textView);
    }
}
