/*
 * Returns the large-heap memory class in megabytes, and callers must check for API 11 or later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class LargeMemoryClassHelper {

    static int getLargeMemoryClass(ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }
}
