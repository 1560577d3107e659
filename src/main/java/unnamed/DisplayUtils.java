/*
 * Converts dp lengths to pixels using the display density.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils {

    /**
     * Density-independent pixels to pixels for the context's display.
     */
    public static float dpToPx(Context context, float dp) {
        // With density 1.5, 10 dp gives 15 px, not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
