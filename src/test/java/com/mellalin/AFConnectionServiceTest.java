/*
 * Tests the VPN connection service against the local ReplacementServer and the engine bound by
 * bindEngine. Setup resets the singleton and points the client at the server, and credentials come
 * from an anonymous login followed by a UDP request. One test walks the full cycle: start the
 * service, ask for the VPN permission, connect and disconnect, while two listeners record every
 * state. The other fills the OpenVPN config template from real credentials.
 */
package com.mellalin;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.bindEngine;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;
import com.mellalin.AFConnectionService.VPNConnectionState;
import com.mellalin.pojo.CredentialsResponse;
import com.mellalin.pojo.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import replacement.ReplacementServer;
import unnamed.EndpointPreferences;

@RunWith(RobolectricTestRunner.class)
public class AFConnectionServiceTest {
    private ReplacementServer server;
    private SecureVPNApplication app;

    /**
     * Records every reported state in order and flags the service connection and the permission
     * request; the remaining callbacks are ignored.
     */
    static class Listener implements AFConnectionService.VPNConnectionStateListener, AFConnectionService.ServiceConnectionCallbacks {
        final List<VPNConnectionState> states = new ArrayList<>();
        boolean serviceConnected;
        boolean permissionRequested;

        @Override
        public void onVPNConnectionStateChanged(VPNConnectionState connectionState) {
            states.add(connectionState);
        }

        @Override
        public void onVPNPermissionRequested() {
            permissionRequested = true;
        }

        @Override
        public void onVPNPermissionGranted(boolean isGranted) {
        }

        @Override
        public void onConnected() {
            serviceConnected = true;
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }

        /**
         * Throws IndexOutOfBoundsException if no state has been reported yet, so call it only
         * after a change.
         */
        VPNConnectionState last() {
            return states.get(states.size() - 1);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The service is a singleton, so resetting it drops listeners and state left by an earlier
        // test.
        resetInstance(AFConnectionService.class);
        server = new ReplacementServer().start();
        app = (SecureVPNApplication) RuntimeEnvironment.getApplication();
        EndpointPreferences.create(app).setCustomEndpoint(server.address());
        app.initAfClient();
        bindEngine();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CredentialsResponse credentials() {
        AFClientServiceTest.Result<LoginResponse> login = new AFClientServiceTest.Result<>();
        app.getAfClientService().login(null, "anonymous", login);
        AFClientServiceTest.await(login);
        AFClientServiceTest.Result<CredentialsResponse> result = new AFClientServiceTest.Result<>();
        app.getAfClientService().getCredentials(Protocol.UDP, result);
        // The error is not checked here; a failed call returns null.
        return AFClientServiceTest.await(result);
    }

    @Test
    public void connectReachesConnectedAndDisconnectReturnsToNotConnected() throws Exception {
        Listener main = new Listener();
        Listener widget = new Listener();
        // main is registered for both callback kinds and widget only for states, which checks that
        // every state listener receives each change.
        AFConnectionService service = AFConnectionService.getInstance().newBuilder(app)
                .addConnectionCallbacksListener(main)
                .addVPNConnectionStateListener(main)
                .addVPNConnectionStateListener(widget)
                .build();
        service.onStart();
        // Idling lets the service binding complete, so onConnected has run before the flags are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.serviceConnected);
        assertTrue(service.isServiceConnected());

        // the VPN permission is asked through the activity; its result comes back as the app forwards it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        service.connect(credentials(), activity);
        assertTrue(main.permissionRequested);
        assertEquals(4658, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The test passes the same request code, with RESULT_OK, straight to onActivityResult, the
        // path the app uses to forward the permission result.
        service.onActivityResult(4658, Activity.RESULT_OK, null);
        // the engine takes a while to build the tunnel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VPNConnectionState.CONNECTED, service.getVPNConnectionState());
        // CONNECTING is reported on the way, while the last state recorded is CONNECTED.
        assertTrue(main.states.contains(VPNConnectionState.CONNECTING));
        assertEquals(VPNConnectionState.CONNECTED, main.last());
        assertEquals(VPNConnectionState.CONNECTED, widget.last());
        // The traffic stats get a start time once the connection is up.
        assertTrue(service.getTrafficStats().getStartTime() > 0);

        service.disconnect();
        // Idling lets the disconnect's state change reach both listeners.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VPNConnectionState.NOT_CONNECTED, service.getVPNConnectionState());
        assertEquals(VPNConnectionState.NOT_CONNECTED, main.last());
        assertEquals(VPNConnectionState.NOT_CONNECTED, widget.last());

        // a tunnel that fails to start (here: credentials without a protocol) ends the attempt
        service.connect(new CredentialsResponse(), activity);
        service.onActivityResult(4658, Activity.RESULT_OK, null);
        // No idling is needed here: the failed attempt is already NOT_CONNECTED when
        // onActivityResult returns.
        assertEquals(VPNConnectionState.NOT_CONNECTED, service.getVPNConnectionState());
        assertEquals(VPNConnectionState.NOT_CONNECTED, main.last());
    }

    @Test
    public void configIsFilledFromTheRawTemplate() throws Exception {
        CredentialsResponse c = credentials();
        // Fills the raw OpenVPN template with the protocol, address, port, user, password and
        // certificate.
        String config = VPNConfig.createVPNConfigFromTemplate(app, c.getProtocol(), c.getIp(), c.getPort(),
                c.getUsername(), c.getPassword(), c.getOpenvpnCert());
        assertTrue(config.contains("proto udp\n"));
        assertTrue(config.contains("remote " + c.getIp() + " 1194\n"));
        assertTrue(config.contains(c.getUsername() + "\n" + c.getPassword() + "\n"));
        assertTrue(config.contains("<ca>\n-----BEGIN CERTIFICATE-----"));
        // No ":template" marker may remain once every field has been substituted.
        assertFalse(config.contains(":template"));
    }
}
