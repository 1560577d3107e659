/*
 * Callback for the updater's request: a successful fetch first stores the info on AppUpdater, then
 * asks it to show the result; a failure is only logged.
 */
package unnamed;

import com.norvarix.http.AsyncUpdateRequestListener;
import com.norvarix.market.AppUpdater;
import com.norvarix.model.UpdateAppInfo;

/**
 * AppUpdater's own fetch listener: keeps the fetched info on the updater and shows it. A newer
 * version is shown even when the updater was told not to show "no updates".
 */
public class UpdateFetchListener implements AsyncUpdateRequestListener<UpdateAppInfo> {

    final AppUpdater updater;
    final boolean isFromApp;

    public UpdateFetchListener(AppUpdater updater, boolean isFromApp) {
        this.updater = updater;
        this.isFromApp = isFromApp;
    }

    @Override
    public void onFetched(UpdateAppInfo info, boolean hasUpdate) {
        // Stored first, so the info is in place before dispatchShowUpdate runs.
        AppUpdater.assignUpdateInfo(updater, info);
        AppUpdater.dispatchShowUpdate(updater, isFromApp, hasUpdate);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Errors reach no screen here, only the updater's log.
        updater.logError("onError: " + errorCode + " " + errorMessage);
    }
}
