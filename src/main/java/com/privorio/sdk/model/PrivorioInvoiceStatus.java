package com.privorio.sdk.model;

/**
 * Possible status of an invoice.
 */
public enum PrivorioInvoiceStatus {
    /**
     * Ordinals follow this declaration order.
     */
    PAID,
    OPEN,
    NONCOLLECTABLE,
    VOID
}
