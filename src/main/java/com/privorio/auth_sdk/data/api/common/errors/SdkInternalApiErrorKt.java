/*
 * Packs an HTTP status code and a JSON message into an insertion-ordered map under PAYLOAD_CODE
 * and PAYLOAD_MSG; for code 404 the code entry holds the string "404".
 */
package com.privorio.auth_sdk.data.api.common.errors;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkInternalApiErrorKt {
    static final Map<String, String> toPayloadApiException(int $this$toPayloadApiException, String json) {
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("PAYLOAD_CODE", String.valueOf($this$toPayloadApiException));
        payload.put("PAYLOAD_MSG", json);
        return payload;
    }
}
