/*
 * Declares no methods of its own. Its nested ResponseHandler gets either a success body or an
 * error body.
 */
package com.lorlavan.tpvvinapplibrary.network;

public interface RequestService<S, T, R, E> {
    interface ResponseHandler<V, E> {
        void onSuccess(V body);
        void onError(E body);
    }
}
