package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This allows switching the charger mobile mode on/off.</p>
 */
public final class SetMobileConnectivityStatusRequest extends BaseBluetoothRequest<Integer> {

    public SetMobileConnectivityStatusRequest(int value) {
        // The int on/off value is boxed to Integer and sent as the request parameter.
        super(BluetoothCommand.SET_MOBILE_CONNECTIVITY_STATUS.getValue(), value);
    }
}
