// Stand-in for the Mobvista SDK's MVInterstitialHandler: the app only passes it to callbacks.
package com.mobvista.msdk.out;

public class MVInterstitialHandler {
}
