/*
 * Turns a failed payment call into the owning PaymentRequest's result: each ErrorResponse is
 * wrapped in a PaymentResult and handed to that request's listener.
 */
package com.lorlavan.tpvvinapplibrary.payment;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.network.RequestServiceHolder;
import com.lorlavan.tpvvinapplibrary.response2.PaymentResponse;

public final class ErrorCallback implements RequestServiceHolder.PaymentCallback<PaymentResponse,ErrorResponse> {

    public final PaymentRequest request;

    public ErrorCallback(final PaymentRequest request) {
        this.request = request;
    }

    @Override
    public final void onError(final ErrorResponse result) {
        // Only the error field is set and data stays null, so receivers can tell a failure by a
        // non-null error.
        final PaymentRequest.PaymentResult paymentResult = new PaymentRequest.PaymentResult(result);
        this.request.listener.onError(paymentResult);
    }
}
