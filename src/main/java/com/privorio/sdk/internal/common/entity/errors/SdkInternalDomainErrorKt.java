/*
 * Wraps an exception text into a payload map; a null text gives an empty map.
 */
package com.privorio.sdk.internal.common.entity.errors;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkInternalDomainErrorKt {
    static final Map<String, String> toPayloadException(String $this$toPayloadException) {
        Map<String, String> map = new LinkedHashMap<>();
        if ($this$toPayloadException != null) {
            map.put("PAYLOAD_EXCEPTION", $this$toPayloadException);
        }

        return map;
    }
}
