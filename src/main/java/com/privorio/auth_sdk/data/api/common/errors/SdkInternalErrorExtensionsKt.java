/*
 * Converts an SdkInternalError into the shared PrivorioError type by copying its code and
 * description.
 */
package com.privorio.auth_sdk.data.api.common.errors;

import com.privorio.wallboxutils.annotations.Chapuza;
import com.privorio.wallboxutils.annotations.ChapuzaLevel;
import com.privorio.wallboxutils.model.PrivorioError;

public final class SdkInternalErrorExtensionsKt {
    @Chapuza(
            level = ChapuzaLevel.CODE_SMELL,
            message = "This will be fixed on https://issues.example/browse/APPS-1338"
    )
    public static final PrivorioError toPrivorioError(SdkInternalError $this$toPrivorioError) {
        // Both values pass through unchanged, and nothing here maps them or fills in a default.
        return new PrivorioError($this$toPrivorioError.getCode(), $this$toPrivorioError.getDescription());
    }
}
