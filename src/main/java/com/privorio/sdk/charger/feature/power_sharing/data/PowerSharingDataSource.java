/*
 * Data-layer power sharing contract: each method takes a charger id and reports one
 * SdkInternalError result through response.
 */
package com.privorio.sdk.charger.feature.power_sharing.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioPowerSharing;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PowerSharingDataSource {
    void getPowerSharing(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerSharing>, Unit> response);

    /**
     * Success gives a Boolean, not the stored setting.
     */
    void setPowerSharing(long chargerId, PrivorioPowerSharing powerSharing, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
}
