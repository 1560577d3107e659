/*
 * Both callbacks report this when the server answers with the traffic-limit result code.
 */
package com.mellalin.exceptions;

public class TrafficExceedException extends Exception {
    public TrafficExceedException() {
        this("Traffic limit is reached. Please try again later.");
    }

    public TrafficExceedException(String detailMessage) {
        super(detailMessage);
    }
}
