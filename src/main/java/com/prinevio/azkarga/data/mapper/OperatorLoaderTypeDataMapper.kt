package com.prinevio.azkarga.data.mapper

import com.prinevio.azkarga.domain.model.OperatorLoaderTypes

/**
 * Maps the charger operator filters to the operator ids the charge point list request carries:
 * 1 for PRINEVIO, 2 for PRINEVIO_BP_PULSE.
 */
class OperatorLoaderTypeDataMapper {

    companion object {
        fun reverseMap(type: OperatorLoaderTypes): Int {
            return when (type) {
                OperatorLoaderTypes.PRINEVIO -> 1
                OperatorLoaderTypes.PRINEVIO_BP_PULSE -> 2
            }
        }
    }
}
