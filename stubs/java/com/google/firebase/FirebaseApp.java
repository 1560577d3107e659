// Stand-in for com.google.firebase.FirebaseApp (no usable Firebase is served beside support 28):
// initializeApp sets nothing up.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        // A new object on every call; Firebase keeps one app per name.
        return new FirebaseApp();
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return new FirebaseApp();
    }
}
