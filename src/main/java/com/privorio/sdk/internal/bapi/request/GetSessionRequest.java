/*
 * Builds a GET_SESSION request whose single int argument goes to the base constructor right after
 * the command value.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>Returns the charging session.</p>
 */
public final class GetSessionRequest extends BaseBluetoothRequest<Integer> {

    public GetSessionRequest(int value) {
        super(BluetoothCommand.GET_SESSION.getValue(), value);
    }
}
