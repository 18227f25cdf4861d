package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

import java.util.Map;

/**
 * <p>This command sends the user list to the charger.</p>
 */
public final class SetUserListRequest extends BaseBluetoothRequest<Map<String, ? extends Long>> {

    public SetUserListRequest(Map<String, Long> users) {
        // The constructor takes Map<String, Long>, which fits the wider Map<String, ? extends
        // Long> type parameter.
        super(BluetoothCommand.SET_USER_LIST.getValue(), users);
    }
}
