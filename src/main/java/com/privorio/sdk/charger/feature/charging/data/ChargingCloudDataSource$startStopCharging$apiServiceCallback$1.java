/*
 * Supplies the success handler for the start/stop charging call: one shared, stateless function
 * that receives the parsed charger configuration response and discards it, returning Unit.
 */
package com.privorio.sdk.charger.feature.charging.data;

import com.privorio.sdk.internal.api.response.ChargerConfigResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ChargingCloudDataSource$startStopCharging$apiServiceCallback$1 extends Lambda implements Function1 {
    /**
     * A single instance is enough because the function keeps no state.
     */
    public static final ChargingCloudDataSource$startStopCharging$apiServiceCallback$1 INSTANCE = new ChargingCloudDataSource$startStopCharging$apiServiceCallback$1();

    public ChargingCloudDataSource$startStopCharging$apiServiceCallback$1() {
        super(1);
    }

    /**
     * Empty body: the response is not inspected.
     */
    public final void invoke(ChargerConfigResponse it) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((ChargerConfigResponse) o);
        return Unit.INSTANCE;
    }
}
