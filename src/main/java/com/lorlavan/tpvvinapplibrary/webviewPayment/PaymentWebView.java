package com.lorlavan.tpvvinapplibrary.webviewPayment;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.PaymentService;
import com.lorlavan.tpvvinapplibrary.ResultResponse;
import com.lorlavan.tpvvinapplibrary.payment.PaymentParamsBuilder;
import com.lorlavan.tpvvinapplibrary.payment.PaymentRequest;

/**
 * Presenter of WebViewPaymentActivity: holds the task that signs the payment, and the result
 * that the gateway's page returned, which the activity hands to TPVV.mCallback on back.
 */
public final class PaymentWebView implements TPVVWebViewClient.PaymentListener {

    public final PaymentView view;
    public final PaymentParamsBuilder paramsBuilder;
    public final PaymentRequest task;
    public final PaymentService paymentService;
    public ResultResponse resultResponse;
    public ErrorResponse errorResponse;
    /** Set by PaymentErrorCallback when the gateway's page shows its sent-data error. */
    public Boolean errorDetected = Boolean.FALSE;

    public PaymentWebView(final PaymentView view, final PaymentParamsBuilder paramsBuilder,
                          final PaymentRequest task, final PaymentService paymentService) {
        this.view = view;
        this.paramsBuilder = paramsBuilder;
        this.task = task;
        this.paymentService = paymentService;
    }

    @Override
    public final void onPaymentOK(final ResultResponse resultResponse) {
        this.resultResponse = resultResponse;
    }

    @Override
    public final void onPaymentKO(final ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
