/*
 * Holds two fixed values that are read statically: the baud-rate string and a default current of
 * 6.
 */
package com.privorio.sdk.internal.common.util;

public final class Constants {

    public static final String BAUDRATE_SUCCESS = "19200";
    public static final int DEFAULT_CURRENT = 6;
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }
}
