/*
 * Changes text case by the "case" option: "u" gives upper case, "l" gives lower case, and any
 * other value, including a missing key, returns the text unchanged.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class CaseTransform implements TextTransform {

    private String caseMode;

    public CaseTransform(JSONObject jObject) {
        caseMode = jObject.optString("case");
    }

    @Override
    public final String transform(String text) {
        if (caseMode.equals("u")) {
            text = text.toUpperCase();
        } else if (caseMode.equals("l")) {
            text = text.toLowerCase();
        }
        return text;
    }
}
