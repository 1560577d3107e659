/*
 * Static helpers for finding the foreground app from the running-task list; callers should check
 * isAvailable before relying on the result.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Which app is in the foreground. Other apps' tasks can be seen only before Lollipop.
 */
final class ForegroundAppUtils {

    private ForegroundAppUtils() {
    }

    /**
     * Decided by SDK level alone: false on Lollipop and later.
     */
    static boolean isAvailable(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The package of the top activity of the front task first.
     */
    static Iterable<String> getForegroundApps(Context context) {
        List<String> apps = new ArrayList<>();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for at most one task gives zero or one package, and a task with no top activity
        // adds nothing, so the list may come back empty.
        for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(1)) {
            if (task.topActivity != null) {
                apps.add(task.topActivity.getPackageName());
            }
        }
        return apps;
    }
}
