/*
 * Logs analytics events to Firebase Analytics through reflection, so the library is optional. The
 * class is looked up once, when the singleton is created; if it is missing, logEvent only writes
 * an error log. One instance is shared process-wide and keeps the context from the first get call.
 */
package com.norvarix.market;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

public final class FirebaseAnalytics {

    /**
     * Later get calls ignore their context argument.
     */
    private static FirebaseAnalytics instance;
    private Context context;
    private Class analyticsClass;

    private FirebaseAnalytics(Context context) {
        this.context = context;
        this.analyticsClass = this.loadAnalyticsClass();
    }

    private Class loadAnalyticsClass() {
        Class clazz = null;
        try {
            clazz = this.context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
        } catch (Exception e) {
            // Do Nothing
        }
        return clazz;
    }

    public static FirebaseAnalytics get(Context context) {
        if (instance == null) {
            // Rechecked inside the class lock so that concurrent first calls do not each create an
            // instance.
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(context);
                }
            }
        }
        return instance;
    }

    public void logEvent(String event, Bundle params) {
        if (this.analyticsClass == null) {
            Log.e("AppUpdater", "Can not find FirebaseAnalytics service.");
        } else {
            try {
                // Reflective form of FirebaseAnalytics.getInstance(context).logEvent(event, params)
                Method getInstance = this.analyticsClass.getMethod("getInstance", Context.class);
                // getInstance is static, so it is invoked with a null receiver.
                Object firebaseAnalytics = getInstance.invoke(null, this.context);
                // invoke the logEvent method on our instance of FirebaseAnalytics, and pass in our Bundle of info
                Method logEvent = firebaseAnalytics.getClass().getMethod("logEvent", String.class, Bundle.class);
                logEvent.invoke(firebaseAnalytics, event, params);
            } catch (Exception e) {
                // Reflection failures are printed, never thrown to the caller.
                e.printStackTrace();
            }
        }
    }
}
