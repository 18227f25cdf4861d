package com.lorlavan.tpvvinapplibrary.network;

public final class RequestServiceHolder {
    public static RequestServiceHolder instance;
    public final RequestService requestService;

    public RequestServiceHolder(RequestService requestService) {
        this.requestService = requestService;
    }

    /**
     * Only the first call's service is stored, and later arguments are ignored.
     */
    public static RequestServiceHolder getInstance(RequestService requestService) {
        if (instance == null) {
            instance = new RequestServiceHolder(requestService);
        }
        return instance;
    }

    /**
     * Neither interface declares methods. The mappers cast them to concrete handler classes.
     */
    public interface ResponseCallback<T, E> {
    }

    public interface PaymentCallback<T, E> {
    }
}
