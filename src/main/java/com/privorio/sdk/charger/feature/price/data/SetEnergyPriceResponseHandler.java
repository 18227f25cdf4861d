/*
 * Response mapper passed with set-energy-price calls. A null response fails the parameter check,
 * and any other response gives Unit.
 */
package com.privorio.sdk.charger.feature.price.data;

import com.privorio.sdk.internal.api.response.ChargerConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps the set-energy-price response to Unit; the response content is ignored.
final class SetEnergyPriceResponseHandler extends Lambda<Unit> implements Function1<ChargerConfigResponse, Unit> {
    /**
     * Stateless, so one shared instance is reused for every request.
     */
    public static final SetEnergyPriceResponseHandler INSTANCE = new SetEnergyPriceResponseHandler();

    public SetEnergyPriceResponseHandler() {
        // Arity 1 matches the single argument of invoke.
        super(1);
    }

    @Override
    public final Unit invoke(ChargerConfigResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
