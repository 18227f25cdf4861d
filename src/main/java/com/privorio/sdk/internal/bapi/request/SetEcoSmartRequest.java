/*
 * Wraps an EcoSmartEntity as the payload of a SET_ECO_SMART_CONFIGURATION request, passing it with
 * the command value to the base constructor.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.EcoSmartEntity;

/**
 * <p>This allows configuring all parameters associated to EcoSmart mode.</p>
 */
public final class SetEcoSmartRequest extends BaseBluetoothRequest<EcoSmartEntity> {

    public SetEcoSmartRequest(EcoSmartEntity ecoSmartEntity) {
        super(BluetoothCommand.SET_ECO_SMART_CONFIGURATION.getValue(), ecoSmartEntity);
    }
}
