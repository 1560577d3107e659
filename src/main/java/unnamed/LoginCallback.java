/*
 * Receives the result of the API client's login. A success is cast to LoginResponse and leads to
 * MainActivity.startVpn. A failure clears the activity's connecting flag, empties its status label
 * and shows an unreachable toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.mellalin.ApiException;
import com.mellalin.ResponseCallback;
import com.mellalin.pojo.LoginResponse;
import com.cyrozo.vpnproxy.freevpn.MainActivity;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * Answer to MainActivity's anonymous login; a success goes on to connect.
 */
public class LoginCallback implements ResponseCallback {

    final MainActivity activity;

    public LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onLoginSuccess(LoginResponse result) {
        Log.d(MainActivity.getTag(activity), "success: " + result.getAccessToken());
        MainActivity.startVpn(activity);
    }

    @Override
    public void failure(ApiException e) {
        Log.d(MainActivity.getTag(activity), "failure: " + e.getMessage());

        //reset the flag and don't do anything more
        MainActivity.setConnecting(activity, false);
        // Empties the connecting status label so it no longer shows progress after the attempt
        // ends.
        activity.tvConnecting.setText("");

        Toast.makeText(activity, R.string.main_unreachable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(Object o) {
        // The cast assumes the client delivers a LoginResponse; any other type throws
        // ClassCastException.
        onLoginSuccess((LoginResponse) o);
    }
}
