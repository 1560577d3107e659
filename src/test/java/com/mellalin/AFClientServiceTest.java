/*
 * Tests the API client against a local ReplacementServer. Each test starts the server, points the
 * custom endpoint at it and rebuilds the client through initAfClient. It then calls the client's
 * async methods with a Result callback and waits for it. The tests cover anonymous login and its
 * stored token, per-protocol credentials cached in the "JSON_CACHE" preference and verified with
 * the server before reuse, the mapping of refusals and result codes to exceptions, and the chosen
 * country surviving a rebuild.
 */
package com.mellalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrozo.vpnproxy.freevpn.AppTestSupport;
import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mellalin.exceptions.DevicesExceedException;
import com.mellalin.exceptions.ServerUnavailableException;
import com.mellalin.exceptions.SessionsExceedException;
import com.mellalin.exceptions.UnauthorizedException;
import com.mellalin.pojo.CredentialsResponse;
import com.mellalin.pojo.LoginResponse;
import com.mellalin.pojo.ServerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import replacement.ReplacementServer;
import retrofit.RetrofitError;
import unnamed.EndpointPreferences;

@RunWith(RobolectricTestRunner.class)
public class AFClientServiceTest {
    private ReplacementServer server;
    private SecureVPNApplication app;

    /**
     * Callback that records either the value or the error and then sets done. Because done is
     * volatile and written last, a thread that sees done true also sees the value or error written
     * before it.
     */
    static class Result<T> implements ResponseCallback<T> {
        T value;
        ApiException error;
        volatile boolean done;

        @Override
        public void success(T object) {
            value = object;
            done = true;
        }

        @Override
        public void failure(ApiException e) {
            error = e;
            done = true;
        }
    }

    /**
     * Blocks until the callback has run, then returns the value, which is null on failure; callers
     * read error to tell the two cases apart.
     */
    static <T> T await(Result<T> result) {
        AppTestSupport.await(() -> result.done);
        return result.value;
    }

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer().start();
        app = (SecureVPNApplication) RuntimeEnvironment.getApplication();
        // The endpoint is saved before initAfClient builds the client, so the client's calls go to
        // the local server.
        EndpointPreferences.create(app).setCustomEndpoint(server.address());
        app.initAfClient();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asks the application each time, so after initAfClient a test talks to whatever client the
     * application now holds.
     */
    private AFClientService client() {
        return app.getAfClientService();
    }

    private void login() {
        Result<LoginResponse> login = new Result<>();
        client().login(null, "anonymous", login);
        await(login);
    }

    private CredentialsResponse credentials(Protocol protocol) {
        Result<CredentialsResponse> result = new Result<>();
        client().getCredentials(protocol, result);
        CredentialsResponse credentials = await(result);
        // Rethrowing without a throws clause compiles only because ApiException is unchecked.
        if (result.error != null) throw result.error;
        // the cache is written in the background after success
        AppTestSupport.await(() -> client().prefs().getString("JSON_CACHE", "").contains(credentials.getUsername()));
        return credentials;
    }

    @Test
    public void anonymousLoginKeepsTokenUntilSessionIsDestroyed() throws Exception {
        assertFalse(client().isLoggedIn());
        Result<LoginResponse> login = new Result<>();
        client().login(null, "anonymous", login);
        // An anonymous login returns a non-empty access token.
        assertTrue(await(login).getAccessToken().length() > 0);

        // The token survives rebuilding the client, so it is kept in storage and not only in
        // memory.
        app.initAfClient();
        assertTrue(client().isLoggedIn());

        // destroySession clears the token, and the client reports that it is logged out.
        client().destroySession();
        assertFalse(client().isLoggedIn());
    }

    @Test
    public void credentialsAreCachedPerProtocolAndVerifiedOnline() throws Exception {
        login();
        CredentialsResponse udp = credentials(Protocol.UDP);
        assertEquals("udp", udp.getProtocol());
        assertEquals("1194", udp.getPort());
        // The certificate comes back in PEM form, as the config template later expects.
        assertTrue(udp.getOpenvpnCert().startsWith("-----BEGIN CERTIFICATE-----"));

        // same protocol, unexpired: the cached credentials, verified by the server
        assertEquals(udp.getUsername(), credentials(Protocol.UDP).getUsername());

        // other protocol: fetched anew
        CredentialsResponse tcp = credentials(Protocol.TCP);
        assertEquals("tcp", tcp.getProtocol());
        assertEquals("443", tcp.getPort());
        // A different username shows that the TCP credentials were issued fresh, not taken from
        // the UDP cache.
        assertNotEquals(udp.getUsername(), tcp.getUsername());
    }

    @Test
    public void expiredOrRefusedCacheIsFetchedAnew() throws Exception {
        login();
        CredentialsResponse first = credentials(Protocol.UDP);

        JsonObject cache = new Gson().fromJson(client().prefs().getString("JSON_CACHE", ""), JsonObject.class);
        // An expiry time of "now" has already passed by the next call, so the cached entry is
        // dropped and a new username is issued.
        cache.addProperty("expireTime", System.currentTimeMillis());
        client().prefs().edit().putString("JSON_CACHE", cache.toString()).commit();
        CredentialsResponse second = credentials(Protocol.UDP);
        assertNotEquals(first.getUsername(), second.getUsername());

        // unexpired, but the server never issued them: verify answers INVALID
        cache = new Gson().fromJson(client().prefs().getString("JSON_CACHE", ""), JsonObject.class);
        cache.addProperty("username", "forged");
        client().prefs().edit().putString("JSON_CACHE", cache.toString()).commit();
        CredentialsResponse third = credentials(Protocol.UDP);
        assertNotEquals("forged", third.getUsername());
        // The third username also differs from the second, so the forged entry was replaced, not
        // repaired back to its old value.
        assertNotEquals(second.getUsername(), third.getUsername());
    }

    @Test
    public void refusedTokenReachesTheCallerAsUnauthorized() throws Exception {
        // The token is one the server never issued, so the credentials call is refused.
        client().prefs().edit().putString("access_token", "unknown").commit();
        Result<CredentialsResponse> result = new Result<>();
        client().getCredentials(Protocol.UDP, result);
        await(result);

        // The refusal arrives wrapped two levels deep: an ApiException whose cause is a
        // RetrofitError whose cause is UnauthorizedException.
        Throwable cause = result.error.getCause();
        assertTrue(cause instanceof RetrofitError);
        assertTrue(cause.getCause() instanceof UnauthorizedException);
        // a refused token is not a broken endpoint: the setting stays
        assertTrue(EndpointPreferences.create(app).hasCustomEndpoint());
    }

    @Test
    public void resultCodesMapToExceptions() throws Exception {
        login();
        // Asking for credentials in country "zz" must fail with ServerUnavailableException as the
        // cause.
        client().setCountry(new ServerItem("zz", -1));
        Result<CredentialsResponse> result = new Result<>();
        client().getCredentials(Protocol.UDP, result);
        await(result);
        assertTrue(result.error.getCause() instanceof ServerUnavailableException);

        Gson gson = new Gson();
        // The result-code mapping is also checked on parsed responses alone, without the server:
        // each error code maps to its exception and "OK" to null.
        assertTrue(gson.fromJson("{\"result\":\"DEVICES_EXCEED\"}", CredentialsResponse.class).resultAsThrowable() instanceof DevicesExceedException);
        assertTrue(gson.fromJson("{\"result\":\"SESSION_EXCEED\"}", CredentialsResponse.class).resultAsThrowable() instanceof SessionsExceedException);
        assertNull(gson.fromJson("{\"result\":\"OK\"}", CredentialsResponse.class).resultAsThrowable());
    }

    @Test
    public void serverListAndChosenCountryKeptAcrossStarts() throws Exception {
        Result<List<ServerItem>> servers = new Result<>();
        client().getServers(servers, null);
        List<ServerItem> list = await(servers);
        ServerItem germany = null;
        for (ServerItem item : list)
            if ("de".equals(item.getCountry())) germany = item;
        // The four-entry list is searched by country code; germany stays null if no entry has
        // "de".
        assertEquals(4, list.size());

        client().setCountry(new ServerItem("jp", -1));
        assertEquals("203.0.113.40", credentials(Protocol.UDP).getIp());
        // another country: the cached credentials of the first are not used
        client().setCountry(germany);
        // Rebuilding the client between setCountry and getCountry shows that the chosen country is
        // persisted.
        app.initAfClient();
        assertEquals("de", client().getCountry().getCountry());
        assertEquals("198.51.100.20", credentials(Protocol.UDP).getIp());

        // Setting null clears the choice, so getCountry returns null.
        client().setCountry(null);
        assertNull(client().getCountry());
    }
}
