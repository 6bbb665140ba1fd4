package unnamed;

/**
 * What the memory cache hands its evicted resources to: the recycler that frees them.
 */
public final class CacheHolder {
    public final ResourceRecycler recycler = new ResourceRecycler();
}
