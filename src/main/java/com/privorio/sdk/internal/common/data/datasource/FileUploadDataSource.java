/*
 * Declares callback-style calls that send transaction data and set a data transaction status for
 * one charger. Each call reports its outcome through an onResult function typed by
 * SdkInternalError and Unit rather than through a return value.
 */
package com.privorio.sdk.internal.common.data.datasource;

import com.privorio.sdk.internal.bapi.request.entity.DataTransactionStatusEntity;
import com.privorio.sdk.internal.bapi.request.entity.TransactionDataEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FileUploadDataSource {
    void sendTransactionData(long chargerId, TransactionDataEntity transactionDataEntity, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onResult);

    void setDataTransactionStatus(long chargerId, DataTransactionStatusEntity dataTransactionStatusEntity, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onResult);
}
