package com.lorlavan.tpvvinapplibrary.payment;

/**
 * Handed to PaymentWebView with its task; the task reads the payment's parameters from
 * TPVVConfiguration.
 */
public final class PaymentParamsBuilder {
}
