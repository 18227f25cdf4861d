/*
 * Data-layer power infusion contract: read or write one charger's settings by id, with one result
 * delivered through response.
 */
package com.privorio.sdk.charger.feature.power_infusion.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioPowerInfusion;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PowerInfusionDataSource {

    void getPowerInfusion(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerInfusion>, Unit> response);

    /**
     * Success carries a Boolean status, not the stored settings.
     */
    void setPowerInfusion(long chargerId, PrivorioPowerInfusion privorioPowerInfusion, final Function1<? super
            PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
}
