/*
 * Reads the two JSON annotations from a class by reflection: getParamOrder returns the listed
 * parameter order, and shouldExcludeNull tells whether nulls should be dropped. Both scan only the
 * annotations declared directly on the class, so ones on a superclass are not seen. Both fall back
 * to a default when the annotation is absent.
 */
package com.privorio.wallboxutils.bapi.annotations;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

public final class PrivorioJsonProcessor {

    public final String[] getParamOrder(Class<?> jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Annotation[] annotations = jsonObject.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(annotations, "jsonObject.declaredAnnotations");
        Annotation found = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof JsonParamOrder) {
                found = annotation;
                break;
            }
        }
        JsonParamOrder order = (JsonParamOrder) found;
        String[] result;
        if (order != null) {
            String[] paramsOrder = order.paramsOrder();
            if (paramsOrder != null) {
                result = paramsOrder;
                return result;
            }
        }

        // An absent annotation gives an empty array rather than null, so callers can iterate over
        // the result without a null check.
        result = new String[0];
        return result;
    }

    public final boolean shouldExcludeNull(Class<?> jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Annotation[] annotations = jsonObject.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(annotations, "jsonObject.declaredAnnotations");
        Annotation found = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof JsonParamExcludeNulls) {
                found = annotation;
                break;
            }
        }
        JsonParamExcludeNulls excludeNulls = (JsonParamExcludeNulls) found;
        boolean result;
        if (excludeNulls != null) {
            // If the annotation is present but exclude is left at its default of false, nulls are
            // still kept, just as when the annotation is absent.
            if (excludeNulls.exclude()) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }
}
