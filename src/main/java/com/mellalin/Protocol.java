/*
 * Transport choice sent with credential requests and matched against cached credentials.
 */
package com.mellalin;

public enum Protocol {
    AUTO, TCP, UDP
}
