/*
 * Interstitial ad listener for the splash screen: it passes context and where to
 * AbstractInterstitialAdListener's constructor and keeps the splash activity alongside.
 */
package unnamed;

import android.content.Context;

import com.cyrozo.vpnproxy.freevpn.SplashActivity;

/**
 * Adds nothing beyond the interstitial base listener except keeping the activity reference.
 */
public class SplashInterstitialAdListener extends AbstractInterstitialAdListener {

    final SplashActivity activity;

    public SplashInterstitialAdListener(SplashActivity activity, Context context, String where) {
        super(context, where);
        this.activity = activity;
    }
}
