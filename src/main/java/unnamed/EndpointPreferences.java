package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;

public class EndpointPreferences {
    private Context context;

    public EndpointPreferences(Context context) {
        this.context = context;
    }

    public static EndpointPreferences create(Context context) {
        return new EndpointPreferences(context);
    }

    private SharedPreferences getPreferences() {
        // Below API 20 a package-specific multi-process file is used, and from API 20 on the
        // shared app preferences. The two branches therefore read different stores.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH ?
                context.getSharedPreferences(context.getPackageName() + "_endpoint", Context.MODE_MULTI_PROCESS) :
                SecureVPNApplication.getInstance().getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                ;
    }

    public String getCustomEndpoint() {
        String endpoint = getPreferences().getString("unlimitedfreevpn.KEY_CUSTOM_ENDPOINT", "https://endpoint.example/"); // non-default endpoints get an "http://" prefix
        if (!"https://endpoint.example/".equals(endpoint)) {
            endpoint = "http://" + endpoint;
        }
        return endpoint;
    }

    /**
     * A null endpoint removes the key. getCustomEndpoint then falls back to the default, and
     * hasCustomEndpoint returns false.
     */
    public void setCustomEndpoint(String endpoint) {
        if (endpoint == null) {
            getPreferences().edit().remove("unlimitedfreevpn.KEY_CUSTOM_ENDPOINT").apply();
            return;
        }
        getPreferences().edit().putString("unlimitedfreevpn.KEY_CUSTOM_ENDPOINT", endpoint).apply();
    }

    public boolean hasCustomEndpoint() {
        return getPreferences().getString("unlimitedfreevpn.KEY_CUSTOM_ENDPOINT", null) != null;
    }
}
