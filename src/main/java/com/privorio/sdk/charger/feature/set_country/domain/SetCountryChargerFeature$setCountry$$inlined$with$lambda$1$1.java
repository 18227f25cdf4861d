/*
 * No-argument action that sends the set-country request. It uses the charger id from the feature's
 * in-memory charger data and the codes captured by its enclosing function.
 */
package com.privorio.sdk.charger.feature.set_country.domain;

import com.privorio.sdk.internal.common.data.CloudDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1 extends Lambda implements Function0 {
    final SetCountryChargerFeature$setCountry$$inlined$with$lambda$1 this$0;

    public SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1(SetCountryChargerFeature$setCountry$$inlined$with$lambda$1 o) {
        super(0);
        this$0 = o;
    }

    @Override
    public Object invoke() {
        requestSetCountry();
        return Unit.INSTANCE;
    }

    public final void requestSetCountry() {
        CloudDataSource cloudDataSource = this$0.$repository.getCloudDataSource();
        // With no cloud data source, nothing is sent and the completion callback, and therefore
        // onResult, is never invoked.
        if (cloudDataSource != null) {
            cloudDataSource.setChargerCountry(this$0.$feature.memoryChargerDataSource.getChargerId(), this$0.$countryCode, this$0.$stateCode,
                    new SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1$1(this));
        }
    }
}
