/*
 * Empty class with no fields or methods; only its type distinguishes instances.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

public class ConnectedWifiEvent {
}
