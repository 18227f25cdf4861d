/*
 * Copies a transaction status response into a Transaction: the recharge and reservation flags, the
 * spot and socket ids, the connected hose, the occupancy cost and the reservation end date.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.domain.model.Transaction;

public class TransactionDataMapper {

    public TransactionDataMapper() {
    }

    /**
     * The response must be non-null; values are passed through without any conversion or defaults.
     */
    public Transaction map(CheckGetTransactionResponse checkGetTransactionResponse) {
        Transaction transaction = new Transaction();
        transaction.setRechargeInProgress(checkGetTransactionResponse.getRechargeInProgress());
        transaction.setReservationInProgress(checkGetTransactionResponse.getReservationInProgress());
        transaction.setOccupancyRateCost(checkGetTransactionResponse.getReservationInProgress());
        transaction.setCuprId(checkGetTransactionResponse.getCuprId());
        transaction.setPhysicalSocketId(checkGetTransactionResponse.getPhysicalSocketId());
        transaction.setConnectedHose(checkGetTransactionResponse.getConnectedHose());
        transaction.setOccupancyRateCost(checkGetTransactionResponse.getOccupancyRateCost());
        transaction.setReservationEndDate(checkGetTransactionResponse.getReservationEndDate());
        return transaction;
    }
}
