/*
 * Builds one started Volley queue per holder, backed by a disk cache in the app's cache directory
 * and a network layer over TlsHurlStack.
 */
package com.lorlavan.tpvvinapplibrary.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

public final class RequestQueueHolder {

    public static Context context;
    public static RequestQueueHolder instance;
    public static DiskBasedCache cache;
    public static BasicNetwork network;
    public RequestQueue requestQueue;

    public RequestQueueHolder(final Context context) {
        // The context is kept in a static field that getRequestQueue reads, so it must be set
        // before the first call; the disk cache is sized at 1 * 1024 * 1024 bytes.
        RequestQueueHolder.context = context;
        requestQueue = getRequestQueue();
    }

    public final RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            cache = new DiskBasedCache(context.getCacheDir(), 1 * 1024 * 1024);
            network = new BasicNetwork(new TlsHurlStack());
            requestQueue = new RequestQueue(cache, network);
            requestQueue.start();
        }
        return requestQueue;
    }
}
