package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This allows obtaining the configuration of a charging schedule.</p>
 */
public final class GetScheduleRequest extends BaseBluetoothRequest<Integer> {

    public GetScheduleRequest(int value) {
        // The value picks which schedule to read and goes to the base request with the command
        // code.
        super(BluetoothCommand.GET_SCHEDULE.getValue(), value);
    }
}
