// Stand-in for the full-screen activity of the ad SDKs: shows an interstitial's text; a tap counts
// as a click, and Back or the tap closes it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdActivity extends Activity {
    public interface Events {
        void onShown();

        void onClicked();

        void onClosed();
    }

    private static Events pending;
    private Events events;

    /**
     * show and Events exist only here; the Google SDK starts its AdActivity itself and has no such
     * method.
     */
    public static void show(Context context, String text, Events events) {
        pending = events;
        context.startActivity(new Intent(context, AdActivity.class).putExtra("text", text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        events = pending;
        pending = null;
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getIntent().getStringExtra("text"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) events.onClicked();
                finish();
            }
        });
        setContentView(textView);
        if (events != null) events.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (events != null && isFinishing()) events.onClosed();
    }
}
