/*
 * String constants for invoice statuses; the pending status is the literal open.
 */
package com.privorio.sdk.internal.api.response;

/**
 * Invoice status values.
 */
public final class InvoicesResponseKt {
    public static final String INVOICE_WAS_PAID_STATUS = "paid";
    public static final String INVOICE_PENDING_TO_BE_PAID_STATUS = "open";
    public static final String INVOICE_VOID = "void";
}
