package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.OcppConfigEntity;

/**
 * <p>This allows changing the different configuration parameters for the OCPP protocol in charger.</p>
 */
public final class SetOcppConfigRequest extends BaseBluetoothRequest<OcppConfigEntity> {

    public SetOcppConfigRequest(OcppConfigEntity ocppConfigEntity) {
        // The OcppConfigEntity is passed whole as the parameter, so its fields make up the payload
        // sent with SET_OCPP.
        super(BluetoothCommand.SET_OCPP.getValue(), ocppConfigEntity);
    }
}
