/*
 * Overrides getCause to return the wrapped Retrofit error. When found as a RetrofitError's cause,
 * VerifyCallback reports failure instead of reloading.
 */
package com.mellalin.exceptions;

import retrofit.RetrofitError;

public class UnauthorizedException extends Exception {
    RetrofitError cause;

    public UnauthorizedException(RetrofitError cause) {
        this.cause = cause;
    }

    @Override
    public RetrofitError getCause() {
        return cause;
    }
}
