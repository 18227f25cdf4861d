package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command allows obtaining the Proxy Mode status.</p>
 */
public final class GetProxyModeRequest extends BaseBluetoothRequest<String> {

    public GetProxyModeRequest() {
        // Takes no argument; only the GET_PROXY_MODE command code is handed to the base request.
        super(BluetoothCommand.GET_PROXY_MODE.getValue());
    }
}
