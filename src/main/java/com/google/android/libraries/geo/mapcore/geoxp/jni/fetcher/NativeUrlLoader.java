/*
 * Accepts URL load requests from native code and queues each one on the executor as a task of
 * class g. That task is built with this loader, the native callback id and the URL, and it can
 * reach the loader's public urlFetcher.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.android.libraries.navigation.internal.abq.bh;
import com.google.android.libraries.navigation.internal.abq.bm;

import java.util.concurrent.Executor;

/**
 * Invoked by native to load data from the network
 */
public final class NativeUrlLoader {
    public NativeUrlLoader(com.google.android.libraries.navigation.internal.sa.c urlFetcher, Executor executor) {
        this.urlFetcher = urlFetcher;
        this.executor = executor;
    }

    /**
     * Loads the given URL asynchronously on the executor.
     */
    @UsedByNative
    public void loadUrl(long callbackId, String url) {
        // Returns before any loading happens; the callback id and URL travel with the task.
        executor.execute(new g(this, callbackId, url));
    }

    private static native boolean nativeInitClass();

    public static final bm defaultConfig = bh.a;
    public final com.google.android.libraries.navigation.internal.sa.c urlFetcher;
    private final Executor executor;
}
