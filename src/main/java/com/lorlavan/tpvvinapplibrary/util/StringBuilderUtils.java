/*
 * Appends tag, then ID, then data to the builder and returns that same builder for chaining. For
 * example, "A", '=' and "1" append "A=1".
 */
package com.lorlavan.tpvvinapplibrary.util;

public final class StringBuilderUtils {

    public static StringBuilder appendAll(StringBuilder builder, String tag, char ID, String data) {
        builder.append(tag);
        builder.append(ID);
        builder.append(data);
        return builder;
    }
}
