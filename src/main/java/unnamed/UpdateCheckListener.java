/*
 * Receives the result of an update check and, for in-app checks, shows a single upgrade dialog
 * kept on the main activity, while failures are only logged.
 */
package unnamed;

import android.util.Log;

import com.norvarix.http.AsyncUpdateRequestListener;
import com.norvarix.model.UpdateAppInfo;
import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.cyrozo.vpnproxy.freevpn.function.dialog.DialogUpgrade;

public class UpdateCheckListener implements AsyncUpdateRequestListener<UpdateAppInfo> {

    final MainActivity activity;

    public UpdateCheckListener(MainActivity target) {
        this.activity = target;
    }

    public void handleFetchedInfo(UpdateAppInfo updateAppInfo, boolean isInAppCall) {
        // A null result is skipped entirely, so nothing is logged or shown.
        if (updateAppInfo != null) {
            int currentVersion = AppUtils.getVersionCode(this.activity);
            Log.d(MainActivity.getTag(this.activity), "onFetched: versionCode = " + updateAppInfo.getVersion() + " - currentVersion = " + currentVersion);
            // The versions above are only logged, and whether the dialog shows depends on
            // isInAppCall and the dialog's state alone.
            if (isInAppCall) {
                // The dialog is created once and stored on the activity, and later calls reuse it
                // and show it only when hidden, so repeat checks never stack dialogs.
                if (MainActivity.getUpgradeDialog(this.activity) == null) {
                    MainActivity.setUpgradeDialog(this.activity, new DialogUpgrade(this.activity));
                    MainActivity.getUpgradeDialog(this.activity).show();
                } else if (!MainActivity.getUpgradeDialog(this.activity).isShowing()) {
                    MainActivity.getUpgradeDialog(this.activity).show();
                }
            }
        }
    }

    @Override
    public void onFetched(UpdateAppInfo updateAppInfo, boolean isInAppCall) {
        handleFetchedInfo(updateAppInfo, isInAppCall);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Log.d(MainActivity.getTag(this.activity), "onError: " + errorMsg);

    }
}
