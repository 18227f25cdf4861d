package com.privorio.sdk.internal.bapi.response;

/**
 * Set data transaction status.
 */
public final class SetDataTransactionStatusResponse extends BaseBluetoothResponse<String> {
}
