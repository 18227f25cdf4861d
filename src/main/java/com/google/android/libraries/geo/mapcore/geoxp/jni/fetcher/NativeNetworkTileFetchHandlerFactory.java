/*
 * Factory that builds a new NativeNetworkTileFetchHandler on each call to a(). It takes the tile
 * service, the executor and the tile cache from three providers supplied at construction.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;
import com.google.android.libraries.navigation.internal.fy.aa;
import com.google.android.libraries.navigation.internal.fy.w;
import com.google.android.libraries.navigation.internal.hd.ad;
import com.google.android.libraries.navigation.internal.ms.a;

public final class NativeNetworkTileFetchHandlerFactory implements com.google.android.libraries.navigation.internal.aic.f {

    public NativeNetworkTileFetchHandlerFactory(
            k tileService,
            k executor,
            k tileCache) {
        this.contextProvider = tileService;
        this.executorProvider = executor;
        this.cacheProvider = tileCache;
    }

    /**
     * Returns a new NativeNetworkTileFetchHandler object.
     */
    @Override
    public final Object a() {
        // The first two providers are cast to concrete types before a() is called, so a provider
        // of another class fails here with ClassCastException. The cache provider is used through
        // k, and only its result is cast.
        w context = ((aa) contextProvider).a();
        bq taskScheduler = ((ad) executorProvider).a();
        a tileCache = (a) cacheProvider.a();

        return new NativeNetworkTileFetchHandler(
                context,
                taskScheduler,
                tileCache);
    }

    private final k contextProvider;
    private final k executorProvider;
    private final k cacheProvider;
}
