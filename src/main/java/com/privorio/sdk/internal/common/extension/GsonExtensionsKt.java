package com.privorio.sdk.internal.common.extension;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privorio.wallboxutils.logger.PrivorioLog;

import kotlin.jvm.internal.Intrinsics;

/** Gson extensions for simplifying conversions from/to custom types. */
public final class GsonExtensionsKt {

    /** Converts a Json string extracting the object of the specified type. */
    public static final <T> T fromJson(Gson receiver, String json) {
        Intrinsics.checkNotNullParameter(receiver, "$this$fromJson");
        Intrinsics.checkNotNullParameter(json, "json");
        T res;
        try {
            Intrinsics.needClassReification();
            // The TypeToken captures T only when the call is inlined with a reified type;
            // otherwise Gson gets an unresolved type variable.
            res = receiver.fromJson(json, new TypeToken<T>() {
            }.getType());
        } catch (Exception e) {
            // Parse failures are swallowed and logged by cause, which may print "null"; callers
            // must handle a null result.
            PrivorioLog.INSTANCE.warning(String.valueOf(e.getCause()));
            res = null;
        }
        return res;
    }

    /** Converts the given object into its JSON equivalent as String. */
    public static final String toString(Gson receiver, Object anyObject) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toString");
        Intrinsics.checkNotNullParameter(anyObject, "anyObject");
        // Serialization has no fallback, so unlike fromJson, any Gson exception propagates to the
        // caller.
        String json = receiver.toJson(anyObject);
        Intrinsics.checkNotNullExpressionValue(json, "this.toJson(anyObject)");
        return json;
    }
}
