/*
 * Carries one opeProfileId, given at construction and replaceable through the setter. There is no
 * no-argument constructor, so callers must pass a value, which may be null.
 */
package com.prinevio.azkarga.data.model.usercorporateprofile;

public class UpdateCurrentCorporatePlanRequest {

    private Integer opeProfileId;

    public UpdateCurrentCorporatePlanRequest(Integer opeProfileId) {
        this.opeProfileId = opeProfileId;
    }

    public Integer getOpeProfileId() {
        return opeProfileId;
    }

    public void setOpeProfileId(Integer opeProfileId) {
        this.opeProfileId = opeProfileId;
    }

}
