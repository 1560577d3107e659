/*
 * Holds one credentials reply. It has no setters, so deserialization fills the fields. result
 * carries the server's status code, and resultAsThrowable maps the limit codes to exceptions.
 */
package com.mellalin.pojo;

import com.mellalin.CodeStrings;
import com.mellalin.Protocol;
import com.mellalin.exceptions.DevicesExceedException;
import com.mellalin.exceptions.SessionsExceedException;

/**
 * VPN credentials for one server, also cached as JSON under "JSON_CACHE". expireTime is in epoch ms.
 */
public class CredentialsResponse {
    private String result;
    private String protocol;
    private String ip;
    private String port;
    private String username;
    private String password;
    private String openvpnCert;
    private long expireTime;

    public String getResult() {
        return result;
    }

    /**
     * The result codes LoadCallback does not check itself; null for any other result.
     */
    public Throwable resultAsThrowable() {
        // DEVICES_EXCEED and DEVICE_EXCEED both map to DevicesExceedException.
        if (CodeStrings.DEVICES_EXCEED.equals(result) || CodeStrings.DEVICE_EXCEED.equals(result)) {
            return new DevicesExceedException();
        } else if (CodeStrings.SESSION_EXCEED.equals(result)) {
            return new SessionsExceedException();
        }
        return null;
    }

    /**
     * AUTO matches credentials of either transport.
     */
    public boolean isProtocolEquals(Protocol protocol) {
        // The comparison ignores case, so a lower-case protocol name still matches its constant. A
        // null stored protocol matches only AUTO.
        return protocol == Protocol.AUTO || protocol.name().equalsIgnoreCase(this.protocol);
    }

    public String getProtocol() {
        return protocol;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getOpenvpnCert() {
        return openvpnCert;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
