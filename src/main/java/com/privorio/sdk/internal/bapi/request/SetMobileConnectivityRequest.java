/*
 * Wraps a SetMobileConnectivityEntity as the payload of a SET_MOBILE_CONNECTIVITY request;
 * switching mobile mode on or off uses a separate Integer-typed status request.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.SetMobileConnectivityEntity;

/**
 * <p>This command changes the mobile connectivity configuration.</p>
 */
public final class SetMobileConnectivityRequest extends BaseBluetoothRequest<SetMobileConnectivityEntity> {

    public SetMobileConnectivityRequest(SetMobileConnectivityEntity mobileConnectivity) {
        super(BluetoothCommand.SET_MOBILE_CONNECTIVITY.getValue(), mobileConnectivity);
    }
}
