/*
 * Robolectric test of the about screen: it starts the activity fully, checks the version label,
 * taps the policy link and then the back icon, and reads each outcome from the activity's shadow.
 */
package com.cyrozo.vpnproxy.freevpn;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.function.policy.PrivacyPolicyActivity;

import free.turbomaster.unblock.proxy.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsTheVersionOpensThePolicyAndGoesBack() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        tap(activity.findViewById(R.id.tv_policy));
        // Robolectric records started activities instead of launching them, so the next started
        // intent shows where the tap led.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());

        tap(activity.findViewById(R.id.iv_back));
        // isFinishing is already true once finish is called, before any destroy runs.
        assertTrue(activity.isFinishing());
    }
}
