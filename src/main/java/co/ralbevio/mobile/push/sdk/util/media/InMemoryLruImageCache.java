package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Images in memory up to a size in bytes, least recently used first out.
 */
public class InMemoryLruImageCache implements MediaCache.Level {

    private final LruCache<String, Bitmap> cache;

    public InMemoryLruImageCache(int capacityInBytes) {
        cache = new LruCache<String, Bitmap>(capacityInBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    public Bitmap get(String url) {
        return cache.get(url);
    }

    @Override
    public void put(String url, Bitmap image) {
        cache.put(url, image);
    }
}
