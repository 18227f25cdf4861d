/*
 * Entry point for native reads from the offline disk cache. fetchTile and fetchResource each wrap
 * their arguments and this object in a task and queue it on the executor. The task later reaches
 * the disk cache through the public diskCache field.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.android.libraries.navigation.internal.abq.bh;
import com.google.android.libraries.navigation.internal.abq.bm;

import java.util.concurrent.Executor;

/** Invoked by native to fetch tiles and resources from the offline disk cache. */
public final class NativeOfflineDiskCache {

    public NativeOfflineDiskCache(com.google.android.libraries.navigation.internal.ev.b diskCache, Executor executor) {
        this.diskCache = diskCache;
        this.executor = executor;
    }

    /**
     * Fetches tile data from the disk cache asynchronously.
     */
    @SuppressWarnings("unused")
    @UsedByNative
    public void fetchTile(int callbackId, byte[] requestBytes) {
        // Returns at once; the callback id becomes the task's request id, and parsing happens
        // later on the executor.
        executor.execute(new FetchTileTask(this, requestBytes, callbackId));
    }

    @SuppressWarnings("unused")
    @UsedByNative
    public void fetchResource(int callbackId, String resourceUrl) {
        // Also returns at once; the URL and callback id travel inside a FetchResourceTask.
        executor.execute(new FetchResourceTask(this, resourceUrl, callbackId));
    }

    private static native boolean nativeInitClass();

    public static final bm defaultConfig = bh.a;
    public final com.google.android.libraries.navigation.internal.ev.b diskCache;
    private final Executor executor;
}
