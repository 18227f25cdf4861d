/*
 * Wraps a MidConfigEntity from the request entity package as the payload of a
 * SET_MID_CONFIGURATION request.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.MidConfigEntity;

/**
 * <p>This command changes the MID mode configuration</p>
 */
public final class SetMidConfigRequest extends BaseBluetoothRequest<MidConfigEntity> {

    public SetMidConfigRequest(MidConfigEntity midConfigEntity) {
        super(BluetoothCommand.SET_MID_CONFIGURATION.getValue(), midConfigEntity);
    }
}
