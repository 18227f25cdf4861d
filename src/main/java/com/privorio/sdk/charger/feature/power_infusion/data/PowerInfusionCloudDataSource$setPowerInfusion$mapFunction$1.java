/*
 * Stateless function that turns the BaseResponse from a set call into the Boolean that
 * setPowerInfusion reports, inverting the response's error flag.
 */
package com.privorio.sdk.charger.feature.power_infusion.data;

import com.privorio.sdk.internal.api.response.BaseResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PowerInfusionCloudDataSource$setPowerInfusion$mapFunction$1 extends Lambda implements Function1 {
    public static final PowerInfusionCloudDataSource$setPowerInfusion$mapFunction$1 INSTANCE = new PowerInfusionCloudDataSource$setPowerInfusion$mapFunction$1();

    public PowerInfusionCloudDataSource$setPowerInfusion$mapFunction$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Generic bridge: the argument must be a BaseResponse, or the cast throws.
        return invoke((BaseResponse) o);
    }

    public final boolean invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        // An error flag of true gives false, and false gives true.
        return !baseResponse.getError();
    }
}
