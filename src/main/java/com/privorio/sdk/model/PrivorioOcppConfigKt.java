/*
 * Reports whether an OCPP configuration carries both a base64 certificate and its MD5 value.
 */
package com.privorio.sdk.model;

import kotlin.jvm.internal.Intrinsics;

public final class PrivorioOcppConfigKt {
    public static final boolean hasSecureLayerResourcesPresent(PrivorioOcppConfig $this$hasSecureLayerResourcesPresent) {
        Intrinsics.checkNotNullParameter($this$hasSecureLayerResourcesPresent, "$this$hasSecureLayerResourcesPresent");
        // Both strings must be non-empty; if either one is empty the result is false.
        if (($this$hasSecureLayerResourcesPresent.getCertBase64().length() > 0) && ($this$hasSecureLayerResourcesPresent.getCertMD5().length() > 0)) {
            return true;
        }
        return false;
    }
}
