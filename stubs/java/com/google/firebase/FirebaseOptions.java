// Stand-in for com.google.firebase.FirebaseOptions (no usable Firebase is served beside support
// 28): the options a Firebase app is set up with. The project only passes it along.
package com.google.firebase;

public final class FirebaseOptions {
}
