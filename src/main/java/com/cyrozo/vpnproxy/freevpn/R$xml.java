package com.cyrozo.vpnproxy.freevpn;

/**
 * This is the ID for the xml resource type, kept in its own class because each resource type has
 * its own type byte.
 */
public final class R$xml {
    /**
     * 2131099648 = 0x7F060000: package 0x7F, type 0x06, entry 0. It is the first and only xml
     * entry shown.
     */
    public static final int app_widget = 2131099648;
}
