/*
 * Turns a byte count into a short readable size for showing traffic.
 */
package unnamed;

import java.util.Locale;

public class TrafficFormatter {

    /**
     * Bytes as "number unit", e.g. 1536 gives "1.5 KiB", or "1.5 kB" with si (powers of 1000).
     */
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp is the power of unit at or below the value: 2,500,000 with si gives
        // log(2500000)/log(1000) = 2.13, so exp 2, prefix M and "2.5 MB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // The prefix letters start at kilo, hence exp - 1.
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }
}
