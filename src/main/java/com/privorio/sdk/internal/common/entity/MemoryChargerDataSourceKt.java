/*
 * Copies the fields of a pairing response into the in-memory charger data source as an extension
 * function. The version, the mapped status and the current limits are all written by one call.
 */
package com.privorio.sdk.internal.common.entity;

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity;
import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;
import com.privorio.sdk.internal.common.mapper.ChargerMapper;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryChargerDataSourceKt {
    public static final void updateChargerMemoryDataSource(MemoryChargerDataSource $this$updateChargerMemoryDataSource, PairEntity pairEntity) {
        Intrinsics.checkNotNullParameter($this$updateChargerMemoryDataSource, "$this$updateChargerMemoryDataSource");
        Intrinsics.checkNotNullParameter(pairEntity, "pairEntity");
        // An empty string leaves the stored version unchanged. When both versions are non-empty,
        // the software version below is written last and is the one that stays.
        if (pairEntity.getFirmwareVersion().length() > 0) {
            $this$updateChargerMemoryDataSource.setCurrentVersion(pairEntity.getFirmwareVersion());
        }

        if (pairEntity.getSoftwareVersion().length() > 0) {
            $this$updateChargerMemoryDataSource.setCurrentVersion(pairEntity.getSoftwareVersion());
        }

        StatusEntity status = pairEntity.getStatus();
        if (status != null) {
            // The status is translated using the charger model already stored in this data source,
            // so the model has to be set before this runs.
            $this$updateChargerMemoryDataSource.setStatus(ChargerMapper.INSTANCE.toPrivorioChargerStatus(status, $this$updateChargerMemoryDataSource.getChargerModel()));
        } else {
            // A pairing response without a status clears any status stored earlier.
            $this$updateChargerMemoryDataSource.setStatus(null);
        }
        $this$updateChargerMemoryDataSource.setMaxChargingCurrent(pairEntity.getMaxChargingCurrent());
        $this$updateChargerMemoryDataSource.setMaxAvailableCurrent(pairEntity.getMaxAvailableCurrent());

    }
}
