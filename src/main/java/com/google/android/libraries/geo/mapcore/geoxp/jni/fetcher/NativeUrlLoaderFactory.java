/*
 * Factory that builds a new NativeUrlLoader on each call to a(), using a URL fetcher and an
 * executor taken from two providers supplied at construction.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;

public final class NativeUrlLoaderFactory implements com.google.android.libraries.navigation.internal.aic.f {

    public NativeUrlLoaderFactory(k urlFetcher, k executor) {
        this.urlConnectorProvider = urlFetcher;
        this.executorProvider = executor;
    }

    /**
     * Returns a new NativeUrlLoader.
     */
    @Override
    public final Object a() {
        // Both providers are cast to concrete provider types first, so a provider of another class
        // fails here with ClassCastException.
        com.google.android.libraries.navigation.internal.sa.c urlConnector =
                ((com.google.android.libraries.navigation.internal.sa.d) urlConnectorProvider).a();
        bq taskScheduler =
                ((com.google.android.libraries.navigation.internal.ns.b) executorProvider).a();

        return new NativeUrlLoader(urlConnector, taskScheduler);
    }

    private final k urlConnectorProvider;
    private final k executorProvider;
}
