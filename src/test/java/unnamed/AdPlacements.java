/*
 * Writes a placement's live flag and unit id into one SharedPreferences file per ad network,
 * committing synchronously so code that reads them right after sees the values.
 */
package unnamed;

import android.content.Context;

/**
 * Test helper: a placement is turned on or off in the ad-config groups the way the remote config
 * stores it ("<placement>_live" and "<placement>").
 */
public final class AdPlacements {
    private AdPlacements() {
    }

    public static void facebook(Context context, String placement, boolean live, String id) {
        // Keys follow the placement name: placement "home" with live true stores home_live=true
        // and home=id.
        context.getSharedPreferences("norviren_fan", Context.MODE_PRIVATE).edit()
                .putBoolean(placement + "_live", live).putString(placement, id).commit();
    }

    public static void admob(Context context, String placement, boolean live, String id) {
        context.getSharedPreferences("norviren_gad", Context.MODE_PRIVATE).edit()
                .putBoolean(placement + "_live", live).putString(placement, id).commit();
    }
}
