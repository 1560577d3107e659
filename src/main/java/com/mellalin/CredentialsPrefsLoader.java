/*
 * Reads the cached credentials JSON off the main thread and hands the result back to
 * CredentialsLoader, which then decides whether to verify them or fetch new ones.
 */
package com.mellalin;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.mellalin.pojo.CredentialsResponse;

import com.google.gson.Gson;

class CredentialsPrefsLoader extends AsyncTask<Void, Void, Void> {
    final CredentialsLoader loader;

    CredentialsPrefsLoader(CredentialsLoader loader) {
        this.loader = loader;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String t = loader.api.prefs().getString("JSON_CACHE", "");
        if (TextUtils.isEmpty(t)) {
            loader.loadedCredentials = null;
        } else {
            CredentialsResponse cached = new Gson().fromJson(t, CredentialsResponse.class);
            // The cache is dropped when it was saved for another protocol, or when its expiry time
            // in epoch milliseconds is not after now.
            if (!cached.isProtocolEquals(loader.protocol)) {
                loader.loadedCredentials = null;
            } else if (cached.getExpireTime() <= System.currentTimeMillis()) {
                loader.loadedCredentials = null;
            } else {
                loader.loadedCredentials = cached;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread after doInBackground has set the field.
        loader.onSharedPrefsLoaded();
    }
}
