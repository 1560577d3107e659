/*
 * Keeps the Application instance in a static field so code without a Context can reach the API
 * client. getInstance and getAfClientService return null until onCreate has run.
 */
package com.cyrozo.vpnproxy.freevpn;

import android.app.Application;

import com.mellalin.AFClientService;

import io.paperdb.Paper;
import unnamed.EndpointPreferences;
import unnamed.RetrofitErrorHandler;

/**
 * The application: sets up Paper and the VPN API client at start and hands the client out.
 */
public class SecureVPNApplication extends Application {
    private static SecureVPNApplication instance;
    private AFClientService afClientService;

    public static SecureVPNApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
        initAfClient();
    }

    public AFClientService getAfClientService() {
        return afClientService;
    }

    /** (Re)creates the VPN API client against the current endpoint. */
    public void initAfClient() {
        // The endpoint is read from EndpointPreferences each time this runs. Each call replaces
        // the client, and holders of the old one keep its endpoint.
        afClientService = new AFClientService(this, EndpointPreferences.create(this).getCustomEndpoint(),
                new RetrofitErrorHandler(this));
    }
}
