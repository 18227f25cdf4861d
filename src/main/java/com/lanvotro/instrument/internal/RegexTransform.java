/*
 * Replaces each match of the "regex" option in the text with the "replacement" option through
 * String.replaceAll, so "$1" in the replacement inserts the first captured group.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class RegexTransform implements TextTransform {

    private String regexPattern;
    private String replacement;

    public RegexTransform(JSONObject jObject) {
        regexPattern = jObject.optString("regex");
        replacement = jObject.optString("replacement");
    }

    @Override
    public final String transform(String text) {
        return text.replaceAll(regexPattern, replacement);
    }
}
