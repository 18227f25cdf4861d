/*
 * Ties an Integer id to a CorporateContractCond and a CorporateUserProfile. Because it is
 * Serializable and both referenced classes also implement Serializable, they are written along
 * with it when it is serialized.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class CorporateContract implements Serializable {

    private CorporateContractCond corporateContractCond;
    /**
     * Boxed Integer, so an unset id is null rather than 0, and unboxing it in that state throws
     * NullPointerException.
     */
    private Integer corporateContractId;
    private CorporateUserProfile corporateUserProfile;

    public CorporateContractCond getCorporateContractCond() {
        return corporateContractCond;
    }

    public Integer getCorporateContractId() {
        return corporateContractId;
    }

    public CorporateUserProfile getCorporateUserProfile() {
        return corporateUserProfile;
    }

    public void setCorporateContractCond(CorporateContractCond corporateContractCond) {
        this.corporateContractCond = corporateContractCond;
    }

    public void setCorporateContractId(Integer corporateContractId) {
        this.corporateContractId = corporateContractId;
    }

    public void setCorporateUserProfile(CorporateUserProfile corporateUserProfile) {
        this.corporateUserProfile = corporateUserProfile;
    }
}
