/*
 * Server-list reply whose countries list getServers passes to its callback.
 */
package com.mellalin.pojo;

import java.util.List;

public class ServersResponse {
    private List<ServerItem> countries;

    public List<ServerItem> getCountries() {
        return countries;
    }
}
