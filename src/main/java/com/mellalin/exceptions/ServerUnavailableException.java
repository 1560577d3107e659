/*
 * Used by both callbacks. The no-argument form carries a default message, and the other form a
 * custom one.
 */
package com.mellalin.exceptions;

public class ServerUnavailableException extends Exception {
    public ServerUnavailableException() {
        super("Server unavailable. Try again later.");
    }

    public ServerUnavailableException(String detailMessage) {
        super(detailMessage);
    }
}
