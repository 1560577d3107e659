/*
 * Process-wide wrapper around FirebaseAnalytics. init must run before getInstance, which returns
 * null until then, and later init calls are ignored. Events are sent by name only, with an empty
 * parameter bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.norvarix.market.FirebaseAnalytics;

/**
 * Analytics events of the ad listeners, sent through FirebaseAnalytics. init keeps the first
 * context's instance.
 */
public class AppLogEvent {
    private static AppLogEvent instance;

    private final FirebaseAnalytics analytics;

    private AppLogEvent(Context context) {
        // Uses the application context so the singleton does not keep the first caller's Activity
        // alive.
        analytics = FirebaseAnalytics.get(context.getApplicationContext());
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppLogEvent(context);
        }
    }

    public static AppLogEvent getInstance() {
        return instance;
    }

    public void logEvent(String event) {
        analytics.logEvent(event, new Bundle());
    }
}
