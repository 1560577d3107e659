/*
 * Maps each VPN connection state's ordinal to a fixed case number from 1 to 4, for use in switch
 * statements.
 */
package unnamed;

import com.mellalin.AFConnectionService;

public class VpnStateSwitchMap {
    public static final int[] sSwitchMap = new int[AFConnectionService.VPNConnectionState.values().length];
    static {
        // Each entry has its own try, so a constant missing at runtime leaves its slot at 0
        // without skipping the rest.
        try {
            sSwitchMap[AFConnectionService.VPNConnectionState.DISCONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sSwitchMap[AFConnectionService.VPNConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            sSwitchMap[AFConnectionService.VPNConnectionState.NOT_CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            sSwitchMap[AFConnectionService.VPNConnectionState.CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
