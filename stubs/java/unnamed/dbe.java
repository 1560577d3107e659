// Stand-in for com.google.firebase.FirebaseApp (no usable Firebase is served beside support 28):
// initializeApp under its obfuscated name a(..); it keeps the one default app of the process.
package unnamed;

import android.content.Context;

public final class dbe {

    private static dbe defaultApp;

    private final Context context;
    private final dbi options;

    private dbe(Context context, dbi options) {
        this.context = context;
        this.options = options;
    }

    public static dbe a(Context context) {
        return a(context, new dbi());
    }

    public static synchronized dbe a(Context context, dbi options) {
        if (defaultApp == null) {
            defaultApp = new dbe(context.getApplicationContext(), options);
        }
        return defaultApp;
    }
}
