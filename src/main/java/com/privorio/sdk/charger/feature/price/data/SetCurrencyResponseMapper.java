/*
 * Response mapper that PriceCloudDataSource hands to the set-currency callback wrapper. A null
 * response fails the parameter check, and any other response yields Unit.
 */
package com.privorio.sdk.charger.feature.price.data;

import com.privorio.sdk.internal.api.response.ChargerConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps the set-currency response to Unit; the response content is not passed on.
final class SetCurrencyResponseMapper extends Lambda<Unit> implements Function1<ChargerConfigResponse, Unit> {
    /**
     * It holds no state, so one shared instance serves every set-currency call.
     */
    public static final SetCurrencyResponseMapper INSTANCE = new SetCurrencyResponseMapper();

    public SetCurrencyResponseMapper() {
        // Arity 1 matches the single response argument of invoke.
        super(1);
    }

    @Override
    public final Unit invoke(ChargerConfigResponse result) {
        Intrinsics.checkNotNullParameter(result, "result");

        result.getEnergyPrice();
        return Unit.INSTANCE;
    }
}
