/*
 * Runnable that NativeOfflineDiskCache.fetchResource builds with the cache, the resource URL and
 * the request id; when the executor runs it, it calls a() on that cache's disk cache.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

/**
 * Runnable that fetches a resource from the offline disk cache.
 */
public final class FetchResourceTask implements Runnable {
    public FetchResourceTask(
            NativeOfflineDiskCache nativeOfflineDiskCache, String resourceUrl, int requestId) {
        this.cache = nativeOfflineDiskCache;
        this.resourceUrl = resourceUrl;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        cache.diskCache.a();
    }

    public final NativeOfflineDiskCache cache;
    public final String resourceUrl;
    public final int requestId;
}
