/*
 * Copies quantity and price from a charger rate computation sample entity into the SDK model
 * object, through one shared instance that holds no state.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.ChargerRateComputationSampleItemEntity;
import com.privorio.sdk.model.PrivorioChargerRateComputationSampleItem;

public final class PrivorioChargerRateComputationSampleItemMapper {
    public static final PrivorioChargerRateComputationSampleItemMapper INSTANCE = new PrivorioChargerRateComputationSampleItemMapper();

    private PrivorioChargerRateComputationSampleItemMapper() {
    }

    /**
     * Both values pass through unchanged; a null entity is not checked, so it fails with a
     * NullPointerException on the first getter call.
     */
    public final PrivorioChargerRateComputationSampleItem toPrivorioChargerRateComputationSampleItem(ChargerRateComputationSampleItemEntity entity) {
        return new PrivorioChargerRateComputationSampleItem(entity.getQuantity(), entity.getPrice());
    }
}
