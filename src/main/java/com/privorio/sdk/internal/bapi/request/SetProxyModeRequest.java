/*
 * Wraps a ProxyModeEntity as the payload of a SET_PROXY_MODE request, handed with the command
 * value to the base constructor.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.ProxyModeEntity;

/**
 * <p>This command changes the proxy mode configuration.</p>
 */
public final class SetProxyModeRequest extends BaseBluetoothRequest<ProxyModeEntity> {

    public SetProxyModeRequest(ProxyModeEntity proxyModeEntity) {
        super(BluetoothCommand.SET_PROXY_MODE.getValue(), proxyModeEntity);
    }
}
