/*
 * Splits a signed power boost value into an on/off flag and a non-negative magnitude.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.model.PrivorioPowerBoost;

public final class PowerBoostMapper {
    public static final PowerBoostMapper INSTANCE = new PowerBoostMapper();

    private PowerBoostMapper() {
    }

    /**
     * A positive value gives (true, value), and zero or a negative value gives (false, -value);
     * for example, -16 gives (false, 16) and 0 gives (false, 0). Integer.MIN_VALUE stays negative
     * after negation.
     */
    public final PrivorioPowerBoost toPrivorioPowerBoost(int i) {
        int i2;
        boolean z;
        if (i > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            i2 = i;
        } else {
            i2 = -i;
        }
        return new PrivorioPowerBoost(z, i2);
    }
}
