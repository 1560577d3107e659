package unnamed;

import com.mellalin.AFConnectionService;

/**
 * Carries a VPN connection state, and whether Check IP should fetch the address again whatever the
 * state is. The one-argument constructor leaves refreshIp false.
 */
public class VpnStateHolder {
    AFConnectionService.VPNConnectionState vpnState;
    boolean refreshIp = false;

    public VpnStateHolder(AFConnectionService.VPNConnectionState vpnState){
        this.vpnState = vpnState;
    }

    public VpnStateHolder(AFConnectionService.VPNConnectionState vpnState, boolean refreshIp){
        this.vpnState = vpnState;
        this.refreshIp = refreshIp;
    }

    public AFConnectionService.VPNConnectionState getVpnState() {
        return vpnState;
    }

    public boolean shouldRefreshIp(){
        return refreshIp;
    }
}
