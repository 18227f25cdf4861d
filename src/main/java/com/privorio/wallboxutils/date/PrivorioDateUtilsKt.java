/*
 * Extension helper that renders a PrivorioDate as a cloud timestamp by passing a fixed date-time
 * pattern with a zone offset to PrivorioDateUtils.formatDate.
 */
package com.privorio.wallboxutils.date;

import kotlin.jvm.internal.Intrinsics;

/** Utility class for common purposes */
public final class PrivorioDateUtilsKt {
    public static final String toCloudFormat(PrivorioDate date) {
        Intrinsics.checkNotNullParameter(date, "$this$toCloudFormat");
        return PrivorioDateUtils.Companion.formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZ");
    }
}
