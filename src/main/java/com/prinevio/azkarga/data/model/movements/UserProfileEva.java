/*
 * Holds a user profile's contract as a single ContractEva reference, null until set.
 */
package com.prinevio.azkarga.data.model.movements;

public class UserProfileEva {

    private ContractEva contract;

    public ContractEva getContract() {
        return contract;
    }

    public void setContract(ContractEva contract) {
        this.contract = contract;
    }
}
