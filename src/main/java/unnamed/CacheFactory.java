package unnamed;

import android.content.Context;

import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;

class CacheFactory {

    /**
     * Returns a new LruCache on every call; nothing is cached here.
     */
    static Cache createCache(Context context) {
        return new LruCache(context);
    }
}
