/*
 * Builds the payload map for an API error, holding the numeric code as text and the message.
 */
package com.privorio.sdk.internal.common.entity.errors;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkInternalApiErrorKt {
    static final Map<String, String> toPayloadApiException(int code, String msg) {
        // A LinkedHashMap keeps the code entry ahead of the message entry when the map is
        // iterated.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("PAYLOAD_CODE", String.valueOf(code));
        map.put("PAYLOAD_MSG", msg);
        return map;
    }
}
