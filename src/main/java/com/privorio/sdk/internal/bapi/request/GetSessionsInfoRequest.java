/*
 * Builds the GET_SESSIONS_INFO query as a String-typed request with no parameter beyond the
 * command value.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>It will return the sessions information.</p>
 */
public final class GetSessionsInfoRequest extends BaseBluetoothRequest<String> {

    public GetSessionsInfoRequest() {
        super(BluetoothCommand.GET_SESSIONS_INFO.getValue());
    }
}
