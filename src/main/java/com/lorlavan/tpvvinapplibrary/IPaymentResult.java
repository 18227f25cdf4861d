package com.lorlavan.tpvvinapplibrary;

/**
 * Receives the end of a payment started through TPVV.
 */
public interface IPaymentResult {
    void paymentResultOK(ResultResponse resultResponse);

    void paymentResultKO(ErrorResponse errorResponse);
}
