/*
 * Unchecked exception for API failures, built from a message or, through unexpected, from a cause.
 */
package com.mellalin;

public class ApiException extends RuntimeException { public ApiException(String message) { super(message); }

  private ApiException(Throwable cause) { super(cause); }

  static ApiException unexpected(Throwable cause) {
    return new ApiException(cause);
  }
}
