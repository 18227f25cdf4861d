/*
 * Turns the base response from a battery-config update into a Boolean that setBatteryConfig's
 * caller receives, instead of any configuration data.
 */
package com.privorio.sdk.charger.feature.battery_config.data;

import com.privorio.sdk.internal.api.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BatteryConfigCloudDataSource$setBatteryConfig$mapFunction$1 extends Lambda implements Function1 {
    public static final BatteryConfigCloudDataSource$setBatteryConfig$mapFunction$1 INSTANCE = new BatteryConfigCloudDataSource$setBatteryConfig$mapFunction$1();

    public BatteryConfigCloudDataSource$setBatteryConfig$mapFunction$1() {
        super(1);
    }

    public final boolean invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        // The result is the negation of the error field: a response with error set yields false,
        // and one without yields true.
        return !baseResponse.getError();
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument, delegates to the typed invoke, and boxes the
        // Boolean result.
        return Boolean.valueOf(invoke((BaseResponse) obj));
    }
}
