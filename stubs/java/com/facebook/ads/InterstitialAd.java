// Stand-in for Facebook Audience Network's InterstitialAd: the app only passes it to callbacks.
package com.facebook.ads;

public class InterstitialAd {
}
