package com.privorio.sdk.model;

/**
 * Payment flow of a charging order: paid before or after the session.
 */
public enum PrivorioOrderType {
    /**
     * UNDEFINED is a distinct value, not the absence of one.
     */
    PRE_PAYMENT,
    POST_PAYMENT,
    UNDEFINED
}
