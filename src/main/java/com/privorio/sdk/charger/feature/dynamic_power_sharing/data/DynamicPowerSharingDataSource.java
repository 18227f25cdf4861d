/*
 * Contract for reading and writing a charger's dynamic power sharing, keyed by a long charger id
 * and failing with SdkInternalError.
 */
package com.privorio.sdk.charger.feature.dynamic_power_sharing.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioDynamicPowerSharing;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DynamicPowerSharingDataSource {
    /**
     * A success carries a Boolean rather than Unit, which leaves its meaning to the
     * implementation.
     */
    void setDynamicPowerSharing(
            long chargerId,
            PrivorioDynamicPowerSharing dynamicPowerSharing,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response
    );

    void getDynamicPowerSharing(
            long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicPowerSharing>, Unit> response
    );
}
