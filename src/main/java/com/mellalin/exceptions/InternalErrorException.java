/*
 * A checked exception whose no-argument constructor supplies a default retry message; the other
 * constructor takes a custom one.
 */
package com.mellalin.exceptions;

public class InternalErrorException extends Exception {
    public InternalErrorException() {
        this("Internal error. Please try again later.");
    }

    public InternalErrorException(String detailMessage) {
        super(detailMessage);
    }
}
