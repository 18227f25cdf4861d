package com.prinevio.azkarga.presentation.model;

/**
 * Different type of QR codes that are supported
 */
public enum QrType {
        /**
         * Declaration order fixes ordinal(); reordering changes the ordinal of every later
         * constant.
         */
        INTEROPERABILIDAD,
        DEEP_LINK,
        HTTP,
        HTTPS,
        OTHER
}
