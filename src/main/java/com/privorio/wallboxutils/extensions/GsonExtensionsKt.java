/*
 * Wraps Gson serialization, and a generic deserialization that turns any parse failure into null.
 */
package com.privorio.wallboxutils.extensions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privorio.wallboxutils.logger.PrivorioLog;

import kotlin.jvm.internal.Intrinsics;

public final class GsonExtensionsKt {
    public static final String toString(Gson $this$toString, Object anyObject) {
        Intrinsics.checkNotNullParameter($this$toString, "$this$toString");
        Intrinsics.checkNotNullParameter(anyObject, "anyObject");
        // Serializes the object to a JSON string using this Gson instance's settings.
        String strToJson = $this$toString.toJson(anyObject);
        Intrinsics.checkNotNullExpressionValue(strToJson, "this.toJson(anyObject)");
        return strToJson;
    }

    public static final <T> T fromJson(Gson $this$fromJson, String json) {
        Intrinsics.checkNotNullParameter($this$fromJson, "$this$fromJson");
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            Intrinsics.needClassReification();
            return (T) $this$fromJson.fromJson(json, new TypeToken<T>() {
            }.getType());
        } catch (Exception e) {
            // Only the exception's cause is logged, so an exception without a cause logs the text
            // null. The caller then receives null.
            PrivorioLog.INSTANCE.warning(String.valueOf(e.getCause()));
            return null;
        }
    }
}
