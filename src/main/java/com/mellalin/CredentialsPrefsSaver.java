/*
 * Writes the loader's current credentials as JSON under the same key CredentialsPrefsLoader reads,
 * off the main thread. Nothing is written when no credentials are held.
 */
package com.mellalin;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.mellalin.pojo.CredentialsResponse;

class CredentialsPrefsSaver extends AsyncTask<Void, Void, Void> {
    final CredentialsLoader loader;

    CredentialsPrefsSaver(CredentialsLoader loader) {
        this.loader = loader;
    }

    @Override
    protected Void doInBackground(Void... v) {
        // read once: the main thread may clear loadedCredentials meanwhile
        CredentialsResponse credentials = loader.loadedCredentials;
        if (credentials != null) {
            String jsonCache = new Gson().toJson(credentials);
            SharedPreferences.Editor editor = loader.api.prefs().edit();
            editor.putString("JSON_CACHE", jsonCache);
            // apply() updates the preferences in memory at once and persists them to disk
            // asynchronously.
            editor.apply();
        }
        return null;
    }

}
