package unnamed;

import android.content.Context;

class CacheFactory {

    /**
     * Returns a new ContextCacheStore on every call; nothing is cached here.
     */
    static CacheStore createCache(Context context) {
        return new ContextCacheStore(context);
    }
}
