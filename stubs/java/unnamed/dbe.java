// Stand-in for com.google.firebase.FirebaseApp (no usable Firebase is served beside support 28):
// initializeApp under its obfuscated name a(..); nothing is set up.
package unnamed;

import android.content.Context;

public final class dbe {

    public static dbe a(Context context) {
        return new dbe();
    }

    public static dbe a(Context context, dbi options) {
        return new dbe();
    }
}
