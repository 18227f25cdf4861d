package com.lorlavan.tpvvinapplibrary.net;

import android.content.Context;

import unnamed.ax7;
import unnamed.b60;
import unnamed.y72;

public final class RequestQueueHolder {

    public static Context context;
    public static RequestQueueHolder instance;
    public static y72 cache;
    public static b60 network;
    public ax7 requestQueue;

    public RequestQueueHolder(final Context context) {
        RequestQueueHolder.context = context;
        requestQueue = getRequestQueue();
    }

    public final ax7 getRequestQueue() {
        if (requestQueue == null) {
            cache = new y72(context.getCacheDir(), 1 * 1024 * 1024);
            network = new b60(new TlsHurlStack());
            requestQueue = new ax7(cache, network);
            requestQueue.g();
        }
        return requestQueue;
    }
}
