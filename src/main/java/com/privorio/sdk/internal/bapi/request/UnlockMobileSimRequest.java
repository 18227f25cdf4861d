/*
 * Wraps a SimEntity as the payload of an UNLOCK_MOBILE_SIM request.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.SimEntity;

/**
 * Unlock mobile sim request.
 *
 * @property privorioSim {@link SimEntity}.
 */
public final class UnlockMobileSimRequest extends BaseBluetoothRequest<SimEntity> {

    /**
     * The given SIM entity is paired with the UNLOCK_MOBILE_SIM command value in the base request.
     */
    public UnlockMobileSimRequest(final SimEntity privorioSim) {
        super(BluetoothCommand.UNLOCK_MOBILE_SIM.getValue(), privorioSim);
    }

}
