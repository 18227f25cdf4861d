/*
 * Converts a contract status response into the SDK status model by building its user part and its
 * charger part and pairing them with the can-charge flag. Each method copies fields one to one
 * with no defaults, so every nested entity must be non-null.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.ContractStatusChargerEntity;
import com.privorio.sdk.internal.api.response.entity.ContractStatusEntity;
import com.privorio.sdk.internal.api.response.entity.ContractStatusUserEntity;
import com.privorio.sdk.model.PrivorioStatusContract;
import com.privorio.sdk.model.PrivorioStatusContractCharger;
import com.privorio.sdk.model.PrivorioStatusContractUser;

public final class ContractStatusMapper {

    public static final ContractStatusMapper INSTANCE = new ContractStatusMapper();

    private ContractStatusMapper() {}

    /**
     * The nested parts are mapped through the public methods below, which callers can also use on
     * their own.
     */
    public PrivorioStatusContract toPrivorioStatusContract(ContractStatusEntity entity) {
        return new PrivorioStatusContract(
                toPrivorioStatusContractUser(entity.getUser()),
                toPrivorioStatusContractCharger(entity.getCharger()),
                entity.getCanCharge());
    }

    public PrivorioStatusContractCharger toPrivorioStatusContractCharger(ContractStatusChargerEntity entity) {
        return new PrivorioStatusContractCharger(
                entity.getPaymentProvider(),
                entity.getValidRate(),
                entity.getMid());
    }

    /**
     * The argument order must match the model constructor: payment method, billing info, signed,
     * paid invoices.
     */
    public PrivorioStatusContractUser toPrivorioStatusContractUser(ContractStatusUserEntity entity) {
        return new PrivorioStatusContractUser(
                entity.getPaymentMethod(),
                entity.getBillingInfo(),
                entity.getSigned(),
                entity.getPaidInvoices());
    }

}
