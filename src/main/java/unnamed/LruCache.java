package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.annotation.Nullable;

public class LruCache<T, Y> {
    /**
     * Access order true makes iteration start at the least recently used entry, which evict
     * removes first.
     */
    public final Map<T, Entry2<Y>> entries = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialSize;
    public long maxSize;
    public long currentSize;

    public LruCache(long size) {
        initialSize = size;
        maxSize = size;
    }

    /**
     * Returns the size (by default the number of items stored) of an item at the given key to determine how many
     * items we can fit in this cache at a time.
     */
    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(T key, @Nullable Y item) {
        // optional override
    }

    /**
     * Returns the current maximum size of the in memory cache.
     */
    public synchronized long getMaxSize() {
        return maxSize;
    }

    /**
     * Evicts all the items in this cache.
     */
    public void evictAll() {
        evict(0);
    }

    /** Trims the memory cache to the size configured in the constructor. */
    public final void trimToSize() {
        evict(maxSize);
    }

    /**
     * Removes least recently used entries until currentSize is at most limit. onItemEvicted runs
     * under the lock for each one.
     */
    public void evict(long limit) {
        synchronized (this) {
            while (currentSize > limit) {
                Iterator<Map.Entry<T, Entry2<Y>>> iterator = entries.entrySet().iterator();
                Map.Entry<T, Entry2<Y>> eldest = iterator.next();
                Entry2<Y> removed = eldest.getValue();
                currentSize -= removed.size;
                T key = eldest.getKey();
                iterator.remove();
                onItemEvicted(key, removed.value);
            }
        }
    }

    /** Returns the item at the given key if it exists or null otherwise. */
    @Nullable
    public synchronized Y get(T key) {
        Entry2<Y> entry = entries.get(key);
        return (entry == null) ? null : entry.value;
    }

    /**
     * Adds the given item with the given key to the cache and returns any previous entry.
     *
     * <p>If the size of the item is at least the total cache size, the item will not be added to the
     * cache and instead {@link #onItemEvicted(Object, Object)} will be called synchronously with the
     * given key and item.
     */
    @Nullable
    public synchronized Y put(T key, @Nullable Y item) {
        int itemSize = getSize(item);
        // An item as large as the whole cache is rejected. With maxSize 10, an item of size 10 is
        // never stored and goes straight to onItemEvicted.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        if (item != null) {
            currentSize += itemSize;
        }

        Entry2<Y> entry = item == null ? null : new Entry2<>(item, itemSize);
        Entry2<Y> old = entries.put(key, entry);
        // Replacing a key subtracts the old size. onItemEvicted is skipped when the new value
        // equals the old one.
        if (old != null) {
            currentSize -= (long) old.size;

            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }
        // Runs after the size update so the total is not left above maxSize.
        trimToSize();

        return old != null ? old.value : null;
    }

    /** Removes the item at the given key and returns the removed item if present, and null otherwise. */
    @Nullable
    public Y remove(T key) {
        synchronized (this) {
            Entry2<Y> entry = entries.remove(key);
            if (entry == null) {
                return null;
            }
            currentSize -= entry.size;
            return entry.value;
        }
    }

    public static final class Entry2<Y> {
        public final Y value;
        public final int size;

        public Entry2(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
