package unnamed;

import com.mellalin.AFConnectionService;

/**
 * Carries a VPN connection state plus a flag. The one-argument constructor leaves the flag false.
 */
public class VpnStateHolder {
    AFConnectionService.VPNConnectionState vpnState;
    boolean flag = false;

    public VpnStateHolder(AFConnectionService.VPNConnectionState vpnState){
        this.vpnState = vpnState;
    }

    public VpnStateHolder(AFConnectionService.VPNConnectionState vpnState, boolean flag){
        this.vpnState = vpnState;
        this.flag = flag;
    }

    public AFConnectionService.VPNConnectionState getVpnState() {
        return vpnState;
    }

    public boolean getFlag(){
        return flag;
    }
}
