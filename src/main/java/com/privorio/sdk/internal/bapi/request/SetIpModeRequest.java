/*
 * Wraps an IpModeEntity as the payload of a SET_IP_MODE request, handed with the command value to
 * the base constructor.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.IpModeEntity;

/**
 * <p>This command changes the IP mode configuration.</p>
 */
public final class SetIpModeRequest extends BaseBluetoothRequest<IpModeEntity> {

    public SetIpModeRequest(IpModeEntity ipMode) {
        super(BluetoothCommand.SET_IP_MODE.getValue(), ipMode);
    }
}
