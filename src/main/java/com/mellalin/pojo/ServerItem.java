/*
 * Pairs a country name with its server count. The constructor sets both, but only the name has a
 * getter.
 */
package com.mellalin.pojo;

/**
 * A country of the server list. It is also saved as JSON under "country_key_ng".
 */
public class ServerItem {
    private String country;
    private int servers;

    public ServerItem(String country, int servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }
}
