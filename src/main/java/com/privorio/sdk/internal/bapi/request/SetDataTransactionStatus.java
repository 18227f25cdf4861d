/*
 * Wraps a DataTransactionStatusEntity as the payload of a SET_DATA_TRANSACTION_STATUS request,
 * passing it unchanged to the base constructor with the command value.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.DataTransactionStatusEntity;

/**
 * <p>Set transaction status.</p>
 */
public final class SetDataTransactionStatus extends BaseBluetoothRequest<DataTransactionStatusEntity> {

    public SetDataTransactionStatus(DataTransactionStatusEntity dataTransactionStatus) {
        super(BluetoothCommand.SET_DATA_TRANSACTION_STATUS.getValue(), dataTransactionStatus);
    }
}
