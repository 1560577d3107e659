/*
 * Holds a network SSID, which is fixed at construction, and a protection flag that setProtect can
 * change later.
 */
package com.cyrozo.vpnproxy.freevpn.unprotectedwifi;

public class ConnectedWifi {

    private String ssid;

    private boolean isProtect;

    public ConnectedWifi(String ssid, boolean isProtect) {
        this.ssid = ssid;
        this.isProtect = isProtect;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isProtect() {
        return isProtect;
    }

    public void setProtect(boolean pProtect) {
        isProtect = pProtect;
    }
}
