/*
 * A checked exception that carries no detail message or cause of its own.
 */
package com.mellalin.exceptions;

public class DevicesExceedException extends Exception {
}
