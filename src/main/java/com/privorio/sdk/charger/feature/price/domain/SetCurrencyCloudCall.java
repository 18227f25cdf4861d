/*
 * Runs the set-currency cloud request with the charger id held in memory and the currency's id,
 * and sends the outcome to SetCurrencyCloudResultHandler.
 */
package com.privorio.sdk.charger.feature.price.domain;

import com.privorio.sdk.internal.common.data.CloudDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetCurrencyCloudCall extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Reached back through by the result handler to get the currency, feature and onResult.
     */
    final SetCurrencyAvailabilityHandler handler;

    public SetCurrencyCloudCall(SetCurrencyAvailabilityHandler setCurrencyAvailabilityHandler) {
        super(0);
        this.handler = setCurrencyAvailabilityHandler;
    }

    @Override
    public final Unit invoke() {
        CloudDataSource cloudDataSource = this.handler.featuresRepository.getCloudDataSource();
        // With no cloud data source nothing is sent, and this path never calls onResult.
        if (cloudDataSource != null) {
            cloudDataSource.setCurrency(this.handler.feature.memoryChargerDataSource.getChargerId(), this.handler.currency.getId(), new SetCurrencyCloudResultHandler(this));
        }
        return Unit.INSTANCE;
    }
}
