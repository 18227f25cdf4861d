package com.lorlavan.tpvvinapplibrary.payment2;

/**
 * The screen that a PaymentController drives.
 */
public interface PaymentViewHolder {
}
