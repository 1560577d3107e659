/*
 * Decides what to do after the saved username and password are checked with the server: accept the
 * cached credentials, fetch new ones, or report a failure to the loader's listener.
 */
package com.mellalin;

import com.mellalin.exceptions.ServerUnavailableException;
import com.mellalin.exceptions.SessionsExceedException;
import com.mellalin.exceptions.TrafficExceedException;
import com.mellalin.exceptions.UnauthorizedException;
import com.mellalin.pojo.VerifyResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class VerifyCallback implements Callback<VerifyResponse> {
    final CredentialsLoader loader;

    VerifyCallback(CredentialsLoader loader) {
        this.loader = loader;
    }


    @Override
    public void failure(RetrofitError error) {
        // Only an UnauthorizedException cause ends the attempt. Any other transport error falls
        // back to requesting fresh credentials.
        if( (error.getCause() instanceof UnauthorizedException)) {
            loader.credentialLoadFailure(error.getCause());
        } else {
            loader.loadCredentialsOnline();
        }
    }

    @Override
    public void success(VerifyResponse verifyResponse, Response response) {
        String verifyServercheckResult = verifyResponse.getResult();
        if (verifyServercheckResult == null) {
            // A missing or INVALID result means the cached credentials cannot be used, so new ones
            // are requested.
            loader.loadCredentialsOnline();
        } else if (CodeStrings.OK.equals(verifyServercheckResult)) {
            // loadedCredentials still holds the cached entry, which is what the listener receives.
            loader.credentialLoadSuccess();
        } else if (CodeStrings.INVALID.equals(verifyServercheckResult)) {
            loader.loadCredentialsOnline();
        } else if (CodeStrings.SERVER_UNAVAILABLE.equals(verifyServercheckResult)) {
            // Clears the selected country first, so the new request goes out without one.
            loader.forceLoadCredentialsOnline();
        } else if (CodeStrings.SESSIONS_EXCEED.equals(verifyServercheckResult)) {
            loader.credentialLoadFailure(new SessionsExceedException());
        } else if (CodeStrings.TRAFFIC_EXCEED.equals(verifyServercheckResult)) {
            loader.credentialLoadFailure(new TrafficExceedException());
        } else {
            loader.credentialLoadFailure(new ServerUnavailableException("Caused by unknown error"));
        }
    }


}
