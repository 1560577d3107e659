/*
 * Handles the server's answer to the credentials request. A transport error, a null body, an error
 * the response itself reports, or a non-OK result code each go to credentialLoadFailure. Only an
 * OK result caches the credentials to preferences and reports success.
 */
package com.mellalin;

import com.mellalin.exceptions.ServerUnavailableException;
import com.mellalin.exceptions.SessionsExceedException;
import com.mellalin.exceptions.TrafficExceedException;
import com.mellalin.pojo.CredentialsResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoadCallback implements Callback<CredentialsResponse> {
    final CredentialsLoader loader;

    LoadCallback(CredentialsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void failure(RetrofitError error) {
        loader.credentialLoadFailure(error);
    }

    @Override
    public void success(final CredentialsResponse credentialsResponse, Response response) {
        if (credentialsResponse == null) {
            loader.credentialLoadFailure(new Throwable("Unknown error while loading credentials onlines"));
        } else {
            Throwable t = credentialsResponse.resultAsThrowable();
            if (t != null) {
                loader.credentialLoadFailure(t);
            } else {
                // This is assigned before the result check because CredentialsPrefsSaver reads the
                // field. On any non-OK branch, credentialLoadFailure clears it again.
                loader.loadedCredentials = credentialsResponse;
                if (CodeStrings.OK.equals(credentialsResponse.getResult())) {
                    // The save runs in the background, so the listener may be told of success
                    // before the cache is written.
                    new CredentialsPrefsSaver(loader).execute();
                    loader.credentialLoadSuccess();
                } else if (CodeStrings.SERVER_UNAVAILABLE.equals(credentialsResponse.getResult())) {
                    loader.credentialLoadFailure(new ServerUnavailableException());
                } else if (CodeStrings.SESSIONS_EXCEED.equals(credentialsResponse.getResult())) {
                    loader.credentialLoadFailure(new SessionsExceedException());
                } else if (CodeStrings.TRAFFIC_EXCEED.equals(credentialsResponse.getResult())) {
                    loader.credentialLoadFailure(new TrafficExceedException());
                } else {
                    // Unrecognised result codes are reported as an unavailable server.
                    loader.credentialLoadFailure(new ServerUnavailableException("Caused by unknown error"));
                }
            }
        }
    }

}
