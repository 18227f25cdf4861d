package com.privorio.sdk.internal.cache.data.entity;

import com.privorio.sdk.model.PrivorioChargeType;

/**
 * Method to obtain if the public charge is enabled for the charger.
 *
 * @param $this$isPublicChargeEnabled that specifies the charger.
 * @return if the public charge is enabled or not.
 */
public final class ChargerEntityKt {
    public static final boolean isPublicChargeEnabled(ChargerEntity $this$isPublicChargeEnabled) {
        // Only the PUBLIC charge type returns true; any other type, including null, returns false.
        return $this$isPublicChargeEnabled.getChargeType() == PrivorioChargeType.PUBLIC;
    }
}
