package com.privorio.wallboxutils.extensions;

public final class IntExtensionsKt {
    /**
     * Maps 1 to true and any other value to false, e.g. for reading a flag from an integer field.
     */
    public static final boolean toBoolean(int $this$toBoolean) {
        return $this$toBoolean == 1;
    }
}
