/*
 * Takes tile requests from native code and queues each one on the executor. There, the request
 * bytes and the context bytes are parsed, and the request goes to the tile service with a
 * TileFetchCallback tagged with the native callback id. The tile service is configured once in the
 * constructor. A parsed context may be stored in field l of tileService.a(), which every later
 * request on this handler shares.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.android.libraries.navigation.internal.abq.bh;
import com.google.android.libraries.navigation.internal.abq.bm;
import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.afn.l;
import com.google.android.libraries.navigation.internal.afq.aj;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cd;
import com.google.android.libraries.navigation.internal.ii.i;
import com.google.android.libraries.navigation.internal.ms.a;
import com.google.android.libraries.navigation.internal.of.k;

/**
 * Invoked by native to fetch tile data from the network
 */
public final class NativeNetworkTileFetchHandler {

    public NativeNetworkTileFetchHandler(i tileService, bq executor,
                                         a tileCache) {
        this.tileService = tileService;
        // Configures the tile service with k.a once, at construction, before any request can be
        // handed to it.
        tileService.a().a(k.a);
        this.executor = executor;
        this.tileCache = tileCache;
    }

    /**
     * Handles a tile request from native on the executor.
     */
    @UsedByNative
    public void requestTile(
            final long callbackId,
            final byte[] requestBytes,
            final byte[] contextBytes,
            final boolean isClearCustomStyleCountersRequired) {
        // Hands the work to the executor; the arrays and flags are captured, so parsing happens
        // only when the task runs.
        executor.execute(() -> {
            handleTileRequest(
                    callbackId,
                    requestBytes,
                    contextBytes,
                    isClearCustomStyleCountersRequired);
        });

    }

    /**
     * Synchronized on this handler, so the context update and the fetch call for one request
     * finish before another request on the same handler starts.
     */
    public final synchronized void handleTileRequest(
            final long callbackId,
            final byte[] requestBytes,
            final byte[] contextBytes,
            final boolean isClearCustomStyleCountersRequired) {
        aj request;
        try {
            as registry = as.b();
            bj parsed = bj.v(aj.a, requestBytes, 0, requestBytes.length, registry);
            bj.J(parsed);
            request = (aj) parsed;
        } catch (cd e) {
            // A request that fails to parse is logged and dropped, and no callback is created for
            // its id.
            com.google.android.libraries.navigation.internal.b.b.f("Failed to parse request", (char) 843);
            return;
        }

        try {
            as registry = as.b();
            bj parsed = bj.v(l.a, contextBytes, 0, contextBytes.length, registry);
            bj.J(parsed);
            l context = (l) parsed;
            com.google.android.libraries.navigation.internal.iq.c ctx = new com.google.android.libraries.navigation.internal.iq.c();
            ctx.a(context);
            // The new context replaces l only when the caller asks for it and ctx.b() returns
            // true; otherwise the earlier value of l stays in place.
            if (isClearCustomStyleCountersRequired && ctx.b()) {
                tileService.a().l = ctx;
            }
        } catch (cd e) {
            // A bad context is only logged and the request still goes ahead, leaving l unchanged.
            com.google.android.libraries.navigation.internal.b.b.f("Failed to parse tile fetching context", (char) 842);
        }

        tileCache.f();
        // The callback carries this handler and the native callback id, and the executor is passed
        // along with the request.
        tileService.b().a(request, new TileFetchCallback(this, callbackId), executor);
    }

    private static native boolean nativeInitClass();

    public static final bm defaultConfig = bh.a;
    private final i tileService;
    private final bq executor;
    private final a tileCache;
}
