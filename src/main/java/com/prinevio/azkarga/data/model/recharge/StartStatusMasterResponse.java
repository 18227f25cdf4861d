/*
 * Holds a description text and a StateCodeRecharge value through plain getters and setters with no
 * checks. Both fields stay null until they are set.
 */
package com.prinevio.azkarga.data.model.recharge;

import com.prinevio.azkarga.domain.model.StateCodeRecharge;

public class StartStatusMasterResponse {

    private String description;
    private StateCodeRecharge stateCode;

    public String getDescription() {
        return description;
    }

    public StateCodeRecharge getStateCode() {
        return stateCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public void setStateCode(StateCodeRecharge stateCode) {
        this.stateCode = stateCode;
    }
}
