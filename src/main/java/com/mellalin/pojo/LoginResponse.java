/*
 * Login reply. Only the token is read, and AFClientService stores it as the session.
 */
package com.mellalin.pojo;

public class LoginResponse {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
