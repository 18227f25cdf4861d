/*
 * Picks a text transform by the keys of a JSON object. "regex" gives a RegexTransform and is
 * checked first, so it wins when both keys exist; otherwise "case" gives a CaseTransform. A null
 * object, or one with neither key, yields null.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

import androidx.annotation.Nullable;

public final class TransformFactory {

    @Nullable
    public static TextTransform createTransform(JSONObject jObject) {
        TextTransform transform = null;
        if (jObject != null) {
            if (jObject.has("regex")) {
                transform = new RegexTransform(jObject);
            } else if (jObject.has("case")) {
                transform = new CaseTransform(jObject);
            }
        }
        return transform;
    }
}
