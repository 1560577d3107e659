// Stand-in for Google Mobile Ads' InterstitialAd (pre-20 API): the app only passes it to callbacks.
package com.google.android.gms.ads;

public class InterstitialAd {
}
