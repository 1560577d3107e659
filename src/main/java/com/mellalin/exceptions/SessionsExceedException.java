/*
 * Both callbacks report this when the server answers with the session-limit result code.
 */
package com.mellalin.exceptions;

public class SessionsExceedException extends Exception {
    public SessionsExceedException() {
        this("Session limit is exceeded. You have too many sessions online.");
    }

    public SessionsExceedException(String detailMessage) {
        super(detailMessage);
    }
}
