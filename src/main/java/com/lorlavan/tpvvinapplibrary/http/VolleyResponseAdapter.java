/*
 * Receives a successful Volley response as a SignatureResponse and hands it unchanged to the
 * wrapped ResponseHandler's onSuccess. Mapping it into a domain type is left to that handler.
 */
package com.lorlavan.tpvvinapplibrary.http;

import com.lorlavan.tpvvinapplibrary.network.RequestService;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import com.android.volley.Response;

public final class VolleyResponseAdapter implements Response.Listener {

    public final RequestService.ResponseHandler callback;

    public VolleyResponseAdapter(RequestService.ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        // The response is cast, not checked. A null response passes through, so handlers must cope
        // with null.
        SignatureResponse data = (SignatureResponse) response;
        callback.onSuccess(data);
        if (data != null && data.getSignature() != null) {
            data.getSignature().toString();
        }
    }
}
