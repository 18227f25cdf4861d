/*
 * Receives the outcome of the payment-initiation task for the web view screen. Success posts the
 * returned bytes to the gateway URL in the activity's WebView; failure reports a KO result to the
 * app callback and closes the screen.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment;

import android.view.View;

import com.lorlavan.tpvvinapplibrary.AbstractTask;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVV;
import com.lorlavan.tpvvinapplibrary.payment.PaymentRequest;

public final class PaymentResultHandler implements AbstractTask.PaymentCallback {
    public final PaymentWebView presenter;
    public final String url;

    public PaymentResultHandler(final PaymentWebView presenter, final String url){
        this.presenter=presenter;
        this.url=url;
    }

    @Override
    public final void onError(final Object error) {
        final PaymentRequest.PaymentResult result = (PaymentRequest.PaymentResult) error;
        // Any exception from the callback, including a null mCallback or missing error, is
        // swallowed, so the progress bar is still hidden and the activity finished.
        try {
            TPVV.mCallback.paymentResultKO(new ErrorResponse(result.error.getCode(), result.error.getDesc()));
        } catch (final Exception e) {
            e.getMessage();
        }
        ((WebViewPaymentActivity) this.presenter.view).progressBar.setVisibility(View.INVISIBLE);
        ((WebViewPaymentActivity) this.presenter.view).finish();
    }

    @Override
    public final void onSuccess(final Object t) {
        final PaymentRequest.PaymentResult result = (PaymentRequest.PaymentResult) t;
        ((WebViewPaymentActivity) this.presenter.view).loadPost(this.presenter, this.url, result.data);
    }
}
