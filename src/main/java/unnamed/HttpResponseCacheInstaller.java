package unnamed;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

/**
 * responsible to install the HttpResponseCache, or to return the one that is already installed.
 */
class HttpResponseCacheInstaller {

    static Object installResponseCache(Context fromContext) throws IOException {
        File cacheDir = CacheUtils.cacheDirectory(fromContext);
        // A cache that is already installed is returned as is, so a second call never replaces it.
        final HttpResponseCache installedCache = HttpResponseCache.getInstalled();
        if (installedCache == null) {
            // The size passed to install is derived from cacheDir.
            return HttpResponseCache.install(cacheDir, CacheUtils.cacheSize(cacheDir));
        } else {
            return installedCache;
        }
    }
}
