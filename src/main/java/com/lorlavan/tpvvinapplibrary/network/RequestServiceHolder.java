/*
 * Holds one process-wide RequestService, alongside the callback interfaces that mappers report to.
 */
package com.lorlavan.tpvvinapplibrary.network;

public final class RequestServiceHolder {
    public static RequestServiceHolder instance;
    public final RequestService requestService;

    public RequestServiceHolder(RequestService requestService) {
        this.requestService = requestService;
    }

    /**
     * This is not synchronized. The first argument wins, and later services passed in are ignored.
     */
    public static RequestServiceHolder getInstance(RequestService requestService) {
        if (instance == null) {
            instance = new RequestServiceHolder(requestService);
        }
        return instance;
    }

    public interface ResponseCallback<T, E> {
        void onSuccess(T body);
        void onError(E error);
    }

    /**
     * Has only an error path. Payment success is delivered elsewhere, through the request's
     * listener.
     */
    public interface PaymentCallback<T, E> {
        void onError(E error);
    }
}
