/*
 * Handles a broadcast whose extras carry an action and a country code under value, and passes the
 * code with the application instance to RebootNotifier. prepare calls setConnectionStatus and
 * establish calls setNetworkStatus. Any other action does nothing, and so does a missing one,
 * because the constant's equals returns false for null.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;

import unnamed.RebootNotifier;

public class ExternalTrackerReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent) {

    String action = intent.getStringExtra("action");
    intent.getStringExtra("label");
    String countryCode = intent.getStringExtra("value");
    if ("prepare".equals(action))
      RebootNotifier.getInstance().setConnectionStatus(countryCode, SecureVPNApplication.getInstance());
    else if ("establish".equals(action))
      RebootNotifier.getInstance().setNetworkStatus(countryCode, SecureVPNApplication.getInstance());
  }
}
