/*
 * Checks the privacy policy screen: its action bar title, and that it loads the bundled
 * policy.html asset into its WebView with a PrivacyPolicyWebViewClient attached. It also confirms
 * the asset carries the expected heading and that the back icon finishes the activity.
 */
package com.cyrozo.vpnproxy.freevpn.function.policy;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import free.turbomaster.unblock.proxy.pro.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrivacyPolicyWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    @Test
    public void showsTheBundledPolicyInItsWebViewAndBackCloses() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);

        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.tv_actionbar_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.webView);
        // The WebView shadow only records the URL and renders nothing, so the asset's content is
        // read separately below.
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof PrivacyPolicyWebViewClient);
        try (InputStream page = activity.getAssets().open("policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy Policy</h1>"));
        }

        // Back closes through finish, which shows up as isFinishing.
        tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
