package com.privorio.wallboxutils.date;

public final class PrivorioDateKt {
    /**
     * Useful one second milliseconds duration constant
     */
    public static final int ONE_SEC = 1000;
}
