package com.lorlavan.tpvvinapplibrary.webviewPayment;

/**
 * The screen that a PaymentWebView presents.
 */
public interface PaymentView {
}
