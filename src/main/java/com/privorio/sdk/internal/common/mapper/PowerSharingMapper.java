/*
 * Converts power sharing settings in both directions between the public model and the entity. The
 * values are passed positionally in the order minimum, maximum, number of chargers, so both
 * constructors must keep that order.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.PowerSharingEntity;
import com.privorio.sdk.model.PrivorioPowerSharing;

import kotlin.jvm.internal.Intrinsics;

public final class PowerSharingMapper {
    public static final PowerSharingMapper INSTANCE = new PowerSharingMapper();

    private PowerSharingMapper() {
    }

    public final PowerSharingEntity toPowerSharingEntity(PrivorioPowerSharing privorioPowerSharing) {
        Intrinsics.checkNotNullParameter(privorioPowerSharing, "$this$toPowerSharingEntity");
        return new PowerSharingEntity(privorioPowerSharing.getMinPowerPerCharger(), privorioPowerSharing.getMaxPowerPerPhase(), privorioPowerSharing.getNumberOfChargers());
    }

    public final PrivorioPowerSharing toPrivorioPowerSharing(PowerSharingEntity powerSharingEntity) {
        Intrinsics.checkNotNullParameter(powerSharingEntity, "$this$toPrivorioPowerSharing");
        return new PrivorioPowerSharing(powerSharingEntity.getMinCurrent(), powerSharingEntity.getMaxCurrent(), powerSharingEntity.getNumChargers());
    }
}
