/*
 * A Glide LruCache of resources, each weighed by its own getSize, with a null entry counting as 1.
 * When an entry is evicted and a CacheHolder is set, the resource goes to that holder's recycler.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

public final class SizedCacheListener extends LruCache {
    public CacheHolder cache;

    @Override
    public final int getSize(Object obj) {
        Resource cacheItem = (Resource) obj;
        if (cacheItem == null) {
            return 1;
        }
        return cacheItem.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        Resource cacheItem = (Resource) value;
        CacheHolder cacheHolder = this.cache;
        if (cacheHolder != null && cacheItem != null) {
            cacheHolder.recycler.recycle(cacheItem, true);
        }
    }

    public SizedCacheListener(long j) {
        super(j);
    }
}
