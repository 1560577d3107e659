/*
 * Wraps the CakeClient REST interface built by Retrofit and reports results through
 * ResponseCallback. A successful login is the only place that writes the token, and destroySession
 * removes it. isLoggedIn only checks that a token is present, so a token the server refuses still
 * counts until destroySession runs. Each credentials request gets a fresh CredentialsLoader that
 * holds this service.
 */
package com.mellalin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mellalin.exceptions.UnauthorizedException;
import com.mellalin.pojo.CredentialsResponse;
import com.mellalin.pojo.LoginResponse;
import com.mellalin.pojo.ServerItem;
import com.mellalin.pojo.ServersResponse;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit.Callback;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import unnamed.JsonConverter;

/**
 * Client of the VPN API (CakeClient): session, credentials, server list and the chosen country. The
 * token, the credentials cache and the country are kept in the prefs across starts.
 */
public class AFClientService {
    private final Context context;
    private final CakeClient client;

    /**
     * @param errorHandler gets every failed request except a refused token (HTTP 401), which becomes
     *                     an UnauthorizedException cause.
     */
    public AFClientService(Context context, String endpoint, final ErrorHandler errorHandler) {
        this.context = context;
        // The RestAdapter turns CakeClient's methods into HTTP calls against endpoint, using
        // JsonConverter for bodies.
        this.client = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new JsonConverter())
                .setErrorHandler(new ErrorHandler() {
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        // Network failures have no response, so the null check sends them to the
                        // outer handler rather than reading a status.
                        if (cause.getResponse() != null && cause.getResponse().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            return new UnauthorizedException(cause);
                        }
                        return errorHandler.handleError(cause);
                    }
                })
                .build()
                .create(CakeClient.class);
    }

    CakeClient getClient() {
        return client;
    }

    SharedPreferences prefs() {
        return context.getSharedPreferences("NORTHGHOST_SHAREDPREFS_KEY", Context.MODE_PRIVATE);
    }

    /**
     * Null means no session.
     */
    String token() {
        return prefs().getString("access_token", null);
    }

    public boolean isLoggedIn() {
        return token() != null;
    }

    public void login(String accessToken, String authMethod, final ResponseCallback callback) {
        // Besides the token and method, the request sends the Android id, the device name and the
        // mobile network codes; two parameters are passed as null.
        client.login(accessToken, authMethod, null, null, InternalHelper.getAndroidId(context), "android",
                InternalHelper.getDeviceName(), InternalHelper.getCellularMnc(context), InternalHelper.getCellularMcc(context),
                new Callback<LoginResponse>() {
                    @Override
                    public void success(LoginResponse loginResponse, Response response) {
                        // apply updates the in-memory prefs at once, so the isLoggedIn check in
                        // the callback that follows already sees the new token.
                        prefs().edit().putString("access_token", loginResponse.getAccessToken()).apply();
                        callback.success(loginResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.failure(ApiException.unexpected(error));
                    }
                });
    }

    /**
     * Drops the token and the cached credentials and country.
     */
    public void destroySession() {
        prefs().edit().remove("access_token").apply();
        new CredentialsLoader(this, context).clearCache();
    }

    public void getCredentials(Protocol protocol, ResponseCallback<CredentialsResponse> callback) {
        // A new loader for each request sends either the credentials or the failure to callback.
        CredentialsLoader loader = new CredentialsLoader(this, context);
        loader.setProtocol(protocol);
        loader.setLoaderListener(callback);
        loader.load();
    }

    /**
     * Without a session, logs in anonymously first.
     */
    public void getServers(final ResponseCallback<List<ServerItem>> callback, final Activity activity) {
        if (!isLoggedIn()) {
            // Anonymous login passes a null token. On success getServers calls itself, the saved
            // token now passes isLoggedIn, and the second pass goes on to countries.
            login(null, "anonymous", new ResponseCallback() {
                @Override
                public void success(Object object) {
                    getServers(callback, activity);
                }

                @Override
                public void failure(ApiException error) {
                    callback.failure(error);
                }
            });
            return;
        }
        client.countries(token(), new Callback<ServersResponse>() {
            @Override
            public void success(ServersResponse serversResponse, Response response) {
                callback.success(serversResponse.getCountries());
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(ApiException.unexpected(error));
            }
        });
    }

    /**
     * @return the chosen country, or null for a random server
     */
    public ServerItem getCountry() {
        // A missing key reads as empty and yields null. Otherwise Gson parses the stored JSON back
        // into a ServerItem.
        String json = prefs().getString("country_key_ng", "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ServerItem.class);
    }

    /**
     * The cached credentials are for a server of the previous country, so they are dropped.
     */
    public void setCountry(ServerItem serverItem) {
        // The cache removal and the country change are committed together by the same apply.
        SharedPreferences.Editor editor = prefs().edit().remove("JSON_CACHE");
        if (serverItem == null) {
            editor.remove("country_key_ng").apply();
        } else {
            editor.putString("country_key_ng", new Gson().toJson(serverItem)).apply();
        }
    }
}
