/*
 * Verification reply that carries only a result string.
 */
package com.mellalin.pojo;

public class VerifyResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
