/*
 * Converts a boolean to an int, giving 1 for true and 0 for false.
 */
package com.privorio.wallboxutils.extensions;

public final class BooleanExtensionKt {
    public static final int toInt(boolean $this$toInt) {
        return $this$toInt ? 1 : 0;
    }
}
