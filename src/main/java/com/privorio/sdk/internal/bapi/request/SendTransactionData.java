/*
 * Wraps a TransactionDataEntity as the payload of a SEND_TRANSACTION_DATA request, handing the
 * entity to the base constructor as given.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.TransactionDataEntity;

/**
 * <p>This command sends the transaction data to the charger.</p>
 */
public final class SendTransactionData extends BaseBluetoothRequest<TransactionDataEntity> {

    public SendTransactionData(TransactionDataEntity transactionDataEntity) {
        super(BluetoothCommand.SEND_TRANSACTION_DATA.getValue(), transactionDataEntity);
    }
}
