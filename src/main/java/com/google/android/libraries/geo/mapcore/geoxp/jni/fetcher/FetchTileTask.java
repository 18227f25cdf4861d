/*
 * Runnable that NativeOfflineDiskCache.fetchTile queues on its executor for one native tile
 * request. When run, it parses the serialized bytes into a tile request message and reads fields
 * c, d and e from the request's first entry. It then calls b() on the cache's disk cache. Bytes
 * that fail to parse are logged and end the task.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cd;

public final class FetchTileTask implements Runnable {

    public FetchTileTask(NativeOfflineDiskCache cache, byte[] requestBytes, int requestId) {
        this.cache = cache;
        this.requestBytes = requestBytes;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        byte[] serializedRequest = this.requestBytes;
        com.google.android.libraries.navigation.internal.aex.b req;
        try {
            as registry = as.b();
            bj parsed = bj.v(com.google.android.libraries.navigation.internal.aex.b.a, serializedRequest, 0, serializedRequest.length, registry);
            bj.J(parsed);
            req = (com.google.android.libraries.navigation.internal.aex.b) parsed;
        } catch (cd e) {
            com.google.android.libraries.navigation.internal.b.b.l("%s", "Failed to parse FetchTileRequest proto.", (char) 846);
            return;
        }

        NativeOfflineDiskCache cache = this.cache;
        // Requires the parsed request to hold at least one entry in b, since index 0 is read
        // directly.
        int dValue = ((com.google.android.libraries.navigation.internal.agq.d) req.b.get(0)).d;
        int eValue = ((com.google.android.libraries.navigation.internal.agq.d) req.b.get(0)).e;
        int cValue = ((com.google.android.libraries.navigation.internal.agq.d) req.b.get(0)).c;
        cache.diskCache.b();
    }

    public final NativeOfflineDiskCache cache;
    public final byte[] requestBytes;
    public final int requestId;
}
