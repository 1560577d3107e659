/*
 * Loads VPN credentials for the chosen protocol and country, first from a JSON cache in shared
 * preferences and then from the server. load() starts CredentialsPrefsLoader, which fills
 * loadedCredentials in the background and then calls onSharedPrefsLoaded. A cached entry with a
 * certificate is checked through verify with VerifyCallback; otherwise credentials are fetched
 * with LoadCallback. Both callbacks end in credentialLoadSuccess or credentialLoadFailure, which
 * report to the listener. Set the protocol and listener before load(), since the cache check and
 * the request read them.
 */
package com.mellalin;

import android.content.Context;

import com.mellalin.pojo.CredentialsResponse;
import com.mellalin.pojo.ServerItem;
import com.mellalin.pojo.VerifyResponse;

import retrofit.Callback;

class CredentialsLoader {

    private Context context;
    AFClientService api;
    private Callback<CredentialsResponse> loadCb = new LoadCallback(this);
    CredentialsResponse loadedCredentials = null;
    Protocol protocol = Protocol.AUTO;
    private Callback<VerifyResponse> verifyCb = new VerifyCallback(this);
    private ResponseCallback<CredentialsResponse> loaderListener;

    CredentialsLoader(AFClientService api, Context context) {
        this.context = context;
        this.api = api;
    }

    private void checkSavedCredentialsOnline() {
        api.getClient().verify(loadedCredentials.getUsername(), loadedCredentials.getPassword(), verifyCb);
    }

    /**
     * Clears loadedCredentials so a failed result is not later reported or saved. With no listener
     * set, the outcome is dropped.
     */
    final void credentialLoadFailure(Throwable error) {
        loadedCredentials = null;
        if (loaderListener != null) {
            loaderListener.failure(ApiException.unexpected(error));
        }
    }

    final void credentialLoadSuccess() {
        if (loaderListener != null) loaderListener.success(loadedCredentials);
    }

    /**
     * Clearing the country makes the request go out with a null country.
     */
    final void forceLoadCredentialsOnline() {
        api.setCountry(null);
        loadCredentialsOnline();
    }

    /**
     * AUTO sends "openvpn", TCP sends "openvpn-tcp" and UDP sends "openvpn-udp".
     */
    final void loadCredentialsOnline() {
        String ovpnProtocolValue = "openvpn";
        if (protocol == Protocol.TCP) {
            ovpnProtocolValue = "openvpn-tcp";
        } else if (protocol == Protocol.UDP) ovpnProtocolValue = "openvpn-udp";

        ServerItem country = api.getCountry();
        if (country != null) {
            api.getClient().credentials(api.token(), country.getCountry(), ovpnProtocolValue, loadCb);
        } else {
            api.getClient().credentials(api.token(), null, ovpnProtocolValue, loadCb);
        }
    }

    final void onSharedPrefsLoaded() {
        if (loadedCredentials == null || loadedCredentials.getOpenvpnCert() == null) {
            loadCredentialsOnline();
        } else checkSavedCredentialsOnline();
    }

    void clearCache() {
        api.prefs().edit().remove("JSON_CACHE").remove("country_key_ng").apply();
        loadedCredentials = null;
    }

    public void load() {
        new CredentialsPrefsLoader(this).execute();

    }

    void setLoaderListener(ResponseCallback<CredentialsResponse> loaderListener) {
        this.loaderListener = loaderListener;
    }


    void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
