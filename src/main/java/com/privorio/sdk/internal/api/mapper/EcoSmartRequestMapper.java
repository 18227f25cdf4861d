/*
 * Builds the cloud request body for the eco-smart setting. mapToRequest wraps a
 * SetEcoSmartConfigRequest tagged ECO_SMART_TYPE in a CloudBaseRequest, carrying the enabled flag
 * as an int plus a mode and percentage that the two private helpers derive by comparing the mode
 * string with PrivorioEcoSmartMode constant names. The class holds no state and is used through
 * INSTANCE.
 */
package com.privorio.sdk.internal.api.mapper;

import com.privorio.sdk.internal.api.request.CloudBaseRequest;
import com.privorio.sdk.internal.api.request.SetEcoSmartAttrsRequest;
import com.privorio.sdk.internal.api.request.SetEcoSmartConfigRequest;
import com.privorio.sdk.model.PrivorioEcoSmartMode;
import com.privorio.wallboxutils.extensions.BooleanExtensionKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * [EcoSmartRequestMapper] is responsible give the real mapping for [CloudBaseRequest<SetEcoSmartConfigRequest>] for Request.
 */
public final class EcoSmartRequestMapper {
    public final static EcoSmartRequestMapper INSTANCE = new EcoSmartRequestMapper();
    public static final String ECO_SMART_TYPE = "eco_smart";

    private EcoSmartRequestMapper() {}

    /**
     * Any string that is not exactly the CUSTOM_MODE name, including unknown or differently cased
     * text, falls through to 0, the same as ECO_MODE.
     */
    private int mapPrivorioEcoSmartModeToInt(final String mode) {
        if (Intrinsics.areEqual(mode, PrivorioEcoSmartMode.CUSTOM_MODE.name())) {
            return 1;
        }
        if (Intrinsics.areEqual(mode, PrivorioEcoSmartMode.ECO_MODE.name())) {
            return 0;
        }
        return 0;
    }

    /**
     * Only custom mode carries a percentage, and a zero or negative value becomes 100: 0 and -5
     * both give 100, while 40 stays 40.
     */
    private Integer mapPrivorioEcoSmartPercentage(final String  mode, final int percentage) {
        if (Intrinsics.areEqual(mode, PrivorioEcoSmartMode.CUSTOM_MODE.name())) {
            return (percentage > 0) ? percentage : 100;
        }
        if (Intrinsics.areEqual(mode, PrivorioEcoSmartMode.ECO_MODE.name())) {
            return null;
        }
        return null;
    }

    /**
     * A null mode throws from checkNotNullParameter before any request is built.
     */
    public final CloudBaseRequest<SetEcoSmartConfigRequest> mapToRequest(final boolean enabled, final String mode, final int percentage) {
        Intrinsics.checkNotNullParameter(mode, "mode");

        return new CloudBaseRequest<SetEcoSmartConfigRequest>(
                    new SetEcoSmartConfigRequest(
                            ECO_SMART_TYPE,
                            new SetEcoSmartAttrsRequest(
                                    BooleanExtensionKt.toInt(enabled),
                                    mapPrivorioEcoSmartModeToInt(mode),
                                    mapPrivorioEcoSmartPercentage(mode, percentage)
                            )
                    )
        );
    }
}
