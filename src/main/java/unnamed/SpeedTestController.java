/*
 * Contract that lets SpeedTestActivity drive a speed test without knowing how it is measured;
 * isInitialized tells whether start may run yet.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;

/**
 * Runs the speed test of SpeedTestActivity: initialize prepares it for the screen, start runs ping,
 * download and upload once it is initialized.
 */
public interface SpeedTestController {
    void initialize(SpeedTestActivity activity);

    boolean isInitialized();

    void start();
}
