/*
 * Sizes entries by each resource's own getSize and trims itself when setPriority reports a level.
 * Each evicted non-null value is passed on to the listener's onTransformed.
 */
package unnamed;

/**
 * An LruCache for [Resource2]s which can shrink itself on request and reports evicted
 * resources to a listener.
 */
public class ResourceLruCache extends LruCache<ListenerKey, Resource2<?>> implements TransformController {
    public TransformController.Listener listener;

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }


    @Override
    public void setPriority(int level) {
        // At 40 or above the whole cache is evicted. At exactly 15, or from 20 to 39, evict
        // receives half of getMaxSize(), for example 50 for a maximum of 100; every other level
        // does nothing.
        if (level >= 40) {
            evictAll();
        } else if (level >= 20 || level == 15) {
            evict(getMaxSize() / 2L);
        }
    }


    @Override
    public void setListener(TransformController.Listener listener) {
        this.listener = listener;
    }


    @Override
    public int getSize(@Nullable Resource2<?> value) {
        if (value == null) {
            return super.getSize(null);
        }
        return value.getSize();
    }


    @Override
    public void onItemEvicted(ListenerKey key, @Nullable Resource2<?> value) {
        // The local copy keeps the null check and the call on the same listener even if
        // setListener runs in between.
        TransformController.Listener tmpListener = listener;
        if (tmpListener != null && value != null) {
            tmpListener.onTransformed(value);
        }
    }
}
