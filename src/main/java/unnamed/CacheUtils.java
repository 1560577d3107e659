/*
 * cacheDirectory creates the "http-cache" folder under the app cache, and cacheSize derives a
 * bounded size from the volume that folder is on.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Where the HTTP response cache lives and how large it may grow.
 */
final class CacheUtils {

    private static final long MIN_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_CACHE_SIZE = 50 * 1024 * 1024;

    private CacheUtils() {
    }

    static File cacheDirectory(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "http-cache");
        dir.mkdirs();
        return dir;
    }

    /**
     * 2% of the space of the directory's volume, kept between 5 and 50 MB.
     */
    static long cacheSize(File dir) {
        long size = MIN_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Total blocks times block size is the volume's full size, and dividing by 50 gives
            // 2%. Example: 16 GiB gives about 343 MB, which is capped to 50 MB; 100 MB gives 2 MB,
            // which is raised to 5 MB.
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException e) {
            // keep the minimum
        }
        return Math.max(Math.min(size, MAX_CACHE_SIZE), MIN_CACHE_SIZE);
    }
}
