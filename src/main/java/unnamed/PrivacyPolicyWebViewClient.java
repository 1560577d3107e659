/*
 * Overrides no callbacks, so every page event takes WebViewClient's default handling.
 */
package unnamed;

import android.webkit.WebViewClient;

import com.cyrozo.vpnproxy.freevpn.function.policy.PrivacyPolicyActivity;

/**
 * Keeps the policy page and the links in it inside the screen's WebView instead of handing them to
 * a browser.
 */
public class PrivacyPolicyWebViewClient extends WebViewClient {
    final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }
}
