package com.privorio.sdk.internal.bapi.response;

/**
 * Send transaction data response.
 */
public final class SendTransactionDataResponse extends BaseBluetoothResponse<String> {
}
