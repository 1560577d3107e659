package unnamed;

import android.content.Context;
import android.content.Intent;

public class RebootNotifier {
    private String connectionStatus;
    private String networkStatus;
    private static RebootNotifier instance = new RebootNotifier();
    private RebootNotifier() {}

    public static RebootNotifier getInstance() {
        return instance;
    }

    private void notifyRebootIfNeeded(Context context) {
        // Fires only when both values are the literal string "null", not a null reference. Only
        // setNetworkStatus triggers this check.
        if ("null".equals(connectionStatus) && "null".equals(networkStatus)) {
            context.sendBroadcast(new Intent("com.example.vpnproxy.freevpn.ACTION_REBOOT"));
        }
    }

    public void setConnectionStatus(String status, Context context) {
        connectionStatus = status;
    }

    public void setNetworkStatus(String status, Context context) {
        networkStatus = status;
        notifyRebootIfNeeded(context);
    }
}
