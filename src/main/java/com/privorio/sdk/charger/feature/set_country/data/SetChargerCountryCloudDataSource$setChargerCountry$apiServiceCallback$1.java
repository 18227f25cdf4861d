/*
 * Stateless one-argument function that accepts a ChargerConfigResponse, discards it and yields
 * Unit, so a response body can be mapped to no value.
 */
package com.privorio.sdk.charger.feature.set_country.data;

import com.privorio.sdk.internal.api.response.ChargerConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetChargerCountryCloudDataSource$setChargerCountry$apiServiceCallback$1 extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the function holds no state.
     */
    public static final SetChargerCountryCloudDataSource$setChargerCountry$apiServiceCallback$1 INSTANCE = new SetChargerCountryCloudDataSource$setChargerCountry$apiServiceCallback$1();

    public SetChargerCountryCloudDataSource$setChargerCountry$apiServiceCallback$1() {
        super(1);
    }

    /**
     * Untyped entry point: the cast makes any argument other than a ChargerConfigResponse throw
     * ClassCastException, and the result is always Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ChargerConfigResponse) o);
        return Unit.INSTANCE;
    }

    /**
     * A null argument makes the Kotlin null check throw; a non-null response is otherwise ignored.
     */
    public final void invoke(ChargerConfigResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
