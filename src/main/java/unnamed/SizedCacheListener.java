package unnamed;

public final class SizedCacheListener extends BoundedCache {
    public CacheHolder cache;

    @Override
    public final int getSize(Object obj) {
        CacheItem cacheItem = (CacheItem) obj;
        if (cacheItem == null) {
            return 1;
        }
        return cacheItem.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        CacheItem cacheItem = (CacheItem) value;
        CacheHolder cacheHolder = this.cache;
        if (cacheHolder != null && cacheItem != null) {
            cacheHolder.recycler.recycle(cacheItem, true);
        }
    }

    public SizedCacheListener(long j) {
        super(j);
    }
}
