/*
 * Fetches a geo-IP JSON answer on a background thread and turns it into four strings, then reports
 * either them or a failure to a subclass. doInBackground turns every error into a null result, and
 * onPostExecute maps null to onFailure, so a finished run gives exactly one callback.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the geo-IP service for the caller's public IP and its location, off the main thread. The
 * service's URL is the setting "unlimitedfreevpn.KEY_GEOIP_ENDPOINT"; it answers JSON with ip,
 * country_code, city and country. Both hooks run on the main thread; a cancelled task calls
 * neither.
 */
public abstract class LocationLoadTask extends AsyncTask<Void, Void, String[]> {

    @Override
    protected String[] doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            // Read on each run, so a changed setting takes effect at the next execute; the
            // fallback is used only when the key is absent.
            String endpoint = SecureVPNApplication.getInstance()
                    .getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                    .getString("unlimitedfreevpn.KEY_GEOIP_ENDPOINT", "https://geoip.example/json");
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 counts as failure, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // getString throws when ip or country_code is missing, and the catch turns that into
            // failure; optString does not throw for a missing city or country.
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            return new String[]{json.getString("ip"), json.getString("country_code"),
                    json.optString("city"), json.optString("country")};
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on success and failure alike, so the connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String[] location) {
        if (location == null) {
            onFailure();
        } else {
            // The indexes follow the order the array is built in: ip, country code, city, country.
            onLocationReceived(location[0], location[1], location[2], location[3]);
        }
    }

    abstract void onFailure();

    abstract void onLocationReceived(String ip, String countryCode, String city, String country);
}
