package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This method allows one to configure a charging schedule.</p>
 */
public final class SetScheduleRequest extends BaseBluetoothRequest<String> {

    public SetScheduleRequest(String value) {
        // The schedule is passed as a String, unlike GetScheduleRequest, which takes an int.
        super(BluetoothCommand.SET_SCHEDULE.getValue(), value);
    }
}
