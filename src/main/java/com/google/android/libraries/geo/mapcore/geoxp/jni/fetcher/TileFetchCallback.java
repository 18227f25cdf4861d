/*
 * Callback handed to the tile service for a single native tile request, holding the handler and
 * the native callback id. State changes reported through a() are ignored, and b() receives the
 * fetched item as an ax response.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.afq.ax;
import com.google.android.libraries.navigation.internal.ii.l;
import com.google.android.libraries.navigation.internal.ii.m;

final class TileFetchCallback implements com.google.android.libraries.navigation.internal.ii.h {
    public TileFetchCallback(NativeNetworkTileFetchHandler handler, long requestId) {
        this.requestId = requestId;
        this.handler = handler;
    }

    @Override
    public final void a(l key, m state) {
        // No-op
    }

    @Override
    public final void b(l key, Object item) {
        // The item is cast to ax, so an item of another type throws ClassCastException here.
        ax response = (ax) item;


    }

    final NativeNetworkTileFetchHandler handler;
    final long requestId;
}
