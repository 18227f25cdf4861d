/*
 * Wraps a single int contract id, given to the constructor and replaceable by the setter. Being a
 * primitive, it can never be null.
 */
package com.prinevio.azkarga.data.model.suscripciones;

public class GetSubscriptionRequest {

    private int corporateContractId;

    public GetSubscriptionRequest(int corporateContractId) {
        this.corporateContractId = corporateContractId;
    }

    public int getCorporateContractId() {
        return corporateContractId;
    }

    public void setCorporateContractId(int corporateContractId) {
        this.corporateContractId = corporateContractId;
    }
}
