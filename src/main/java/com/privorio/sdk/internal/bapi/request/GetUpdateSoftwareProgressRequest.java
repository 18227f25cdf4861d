package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This returns the progress of the software update.</p>
 */
public final class GetUpdateSoftwareProgressRequest extends BaseBluetoothRequest<String> {

    public GetUpdateSoftwareProgressRequest() {
        // The command constant here is UPDATE_SOFTWARE_PROGRESS, with no GET_ prefix, unlike the
        // other read requests.
        super(BluetoothCommand.UPDATE_SOFTWARE_PROGRESS.getValue());
    }
}
