/*
 * Starts the set-energy-price cloud request with the charger id from memory, the stored price and,
 * when a currency was given, its id. The outcome goes to SetEnergyPriceCloudResultHandler.
 */
package com.privorio.sdk.charger.feature.price.domain;

import com.privorio.sdk.internal.common.data.CloudDataSource;
import com.privorio.sdk.model.PrivorioCurrency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetEnergyPriceCloudCall extends Lambda<Unit> implements Function0<Unit> {
    final SetEnergyPriceAvailabilityHandler handler;

    public SetEnergyPriceCloudCall(SetEnergyPriceAvailabilityHandler setEnergyPriceAvailabilityHandler) {
        super(0);
        this.handler = setEnergyPriceAvailabilityHandler;
    }

    @Override
    public final Unit invoke() {
        CloudDataSource cloudDataSource = handler.featuresRepository.getCloudDataSource();
        // If the repository has no cloud data source, no request is made and this path never calls
        // onResult.
        if (cloudDataSource != null) {
            long chargerId = handler.feature.memoryChargerDataSource.getChargerId();
            float f = handler.price;
            PrivorioCurrency privorioCurrency = handler.currency;
            // A null currency becomes a null id. For example, price 0.3f with no currency reaches
            // the data source with a null currencyId.
            cloudDataSource.setEnergyPrice(chargerId, f, privorioCurrency != null ? privorioCurrency.getId() : null, new SetEnergyPriceCloudResultHandler(this));
        }
        return Unit.INSTANCE;
    }
}
