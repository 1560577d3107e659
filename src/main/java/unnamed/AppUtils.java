/*
 * Static helpers for network state from the active NetworkInfo, package version lookups, Play
 * Store launching, size formatting for display, and the list of connected Wi-Fi networks. That
 * list is stored with Paper under "connected_wifi_list". Every save posts a ConnectedWifiEvent on
 * the default EventBus so listeners can reload it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifi;
import com.cyrozo.vpnproxy.freevpn.unprotectedwifi.ConnectedWifiEvent;

import org.greenrobot.eventbus.EventBus;

import io.paperdb.Paper;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Random;

public class AppUtils {

    /**
     * Rounds to two decimals. Example: 1.2345 becomes 123.45, then 123, then 1.23.
     */
    private static float rounding(float frac) {
        // The cast to float comes before the division to keep the decimals; integer division would
        // turn 123 / 100 into 1.
        return (float) Math.round(frac * 100) / 100;
    }

    /**
     * Both ends are inclusive; (3, 5) yields 3, 4 or 5. max below min makes nextInt throw.
     */
    public static int randomInt(int min, int max) {
        // A new Random is made on each call. nextInt's bound is the count of values: for (3, 5)
        // the bound is 3, which gives offsets 0 to 2.
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Midnight of the given date in the default time zone, as epoch milliseconds.
     */
    public static long startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // The fields are set on the Calendar's copy of the time, so the Date passed in is not
        // changed.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Always returns a map: a new empty one when nothing is stored. Insertion order is kept.
     */
    public static LinkedHashMap<String, ConnectedWifi> getConnectedWifiList() {
        // Paper returns a deserialized object, so changes to the returned map reach storage only
        // through saveConnectedWifiList.
        return Paper.book().read("connected_wifi_list", new LinkedHashMap<>());
    }

    /**
     * The theme-aware getColor exists from API 23, so older devices use the plain lookup.
     */
    public static void setTextColorCompat(Context context, TextView textView, int Color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextColor(context.getResources().getColor(Color, context.getTheme()));
        } else {
            textView.setTextColor(context.getResources().getColor(Color));
        }
    }

    /**
     * Null or empty id does nothing. The store app is preferred, then the older market package,
     * then the web page.
     */
    public static void openPlayStore(Context context, String bundleID) {
        if (!TextUtils.isEmpty(bundleID)) {
            String uri = "market://details?id=" + bundleID;
            Intent marketIntent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The Play Store app is checked first, then the older market package. Both get the
            // store's own URL handler activity named explicitly, so no app chooser appears.
            if (isPackageInstalled("com.android.vending", context)) {
                marketIntent.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
                marketIntent.setData(Uri.parse(uri));
            } else if (isPackageInstalled("com.google.market", context)) {
                marketIntent.setClassName("com.google.market", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
                marketIntent.setData(Uri.parse(uri));
            } else {
                // When no store app is found, the intent falls back to the web page in whatever
                // app handles https, such as a browser.
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + bundleID));
            }
            // If no app handles the intent, the web page is tried once. That second launch is not
            // caught.
            try {
                context.startActivity(marketIntent);
            } catch (Exception e) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + bundleID));
                context.startActivity(webIntent);
                e.printStackTrace();
            }
        }
    }

    /**
     * The event is posted only after the write, so anyone reloading on it sees the new map.
     */
    public static void saveConnectedWifiList(LinkedHashMap<String, ConnectedWifi> map) {
        Paper.book().write("connected_wifi_list", map);
        EventBus.getDefault().post(new ConnectedWifiEvent());
    }

    public static boolean isConnected(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * NameNotFoundException means not installed.
     */
    private static boolean isPackageInstalled(String packageName, Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but whose data was
            // kept.
            if (packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES) != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns number and unit separately. Example: 1536 gives log index 1, so "1.5" and "kB". Zero
     * or negative gives "0" and "KB".
     */
    public static String[] formatSizeParts(long bytes) {
        String[] parts = new String[2];
        // Zero or negative byte counts skip the logarithm, which is undefined there.
        if (bytes <= 0) {
            parts[0] = "0";
            parts[1] = "KB";
        } else {
            String[] units = {"B", "kB", "MB", "GB", "TB"};
            // Computes the base-1024 exponent as log10(bytes) / log10(1024), truncated. Example
            // for 1536: 3.186 / 3.010 = 1.058, so the index is 1, and 1536 / 1024 = 1.5.
            int log10 = (int) (Math.log10(bytes) / Math.log10(1024.0d));
            // "#,##0.#" keeps at most one decimal and groups thousands in the default locale; for
            // example, 1023 bytes gives "1,023" and "B".
            parts[0] = new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024.0d, log10));
            parts[1] = units[log10];
        }
        return parts;
    }

    // Whole units from ten of a unit upwards, two decimals below that
    public static String formatSize(long bytes) {
        String size;
        // The thresholds are powers of 1024: 1099511627776 is 1024^4, 1073741824 is 1024^3 and
        // 1048576 is 1024^2, and each "ten units" bound is ten times one unit. Example: 20971520
        // is at least 10485760, so 20971520 / 1048576 gives "20MB".
        if (bytes >= 10995116277760L) {
            size = (bytes / 1099511627776L) + "TB";
        } else if (bytes > 1099511627776L) {
            size = rounding(bytes / 1.0995116E12f) + "TB";
        } else if (bytes >= 10737418240L) {
            // Integer division truncates: both 16106127360 bytes (15 GB) and 16642998272 bytes
            // (15.5 GB) print "15GB".
            size = (bytes / 1073741824) + "GB";
        } else if (bytes > 1073741824) {
            // Between one and ten units, the float quotient is rounded to two decimals; for
            // example, 5368709120 gives 5.0, printed "5.0GB". Exactly 1073741824 is not above the
            // bound, so it falls to the MB branch and prints "1024MB".
            size = rounding(bytes / 1.0737418E9f) + "GB";
        } else if (bytes >= 10485760) {
            size = (bytes / 1048576) + "MB";
        } else if (bytes > 1048576) {
            size = rounding(bytes / 1048576.0f) + "MB";
        } else if (bytes >= 10240) {
            size = (bytes / 1024) + "KB";
        } else {
            // Below 1 MB: 1536 gives "1.5KB", and 0 gives "0.0KB".
            size = rounding(bytes / 1024.0f) + "KB";
        }
        return size;
    }

    /**
     * True only for an active connected Wi-Fi network. No active network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * Falls back to "1.0" if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.0";
        }
        return versionName;
    }

    /**
     * True only for an active connected mobile network.
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * May return null when no network is active. Callers check for that.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
