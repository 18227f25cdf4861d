/*
 * Turns the text result of a recharge start or finish call into a Charging that carries only a
 * status. A result containing RESULT_OK_CONTAINS gives STARTED or FINALIZED, and anything else
 * gives UNDEFINED.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.ChargingStatus;

public class ChargingDataMapper {

    private static final String RESULT_OK_CONTAINS = "xito";

    public Charging mapFinalize(RechargeFinishResponse response){
        Charging charging = new Charging();
        // The substring test is case-sensitive, and a null result also gives UNDEFINED rather than
        // an exception.
        if(response.getResultado() != null && response.getResultado().contains(RESULT_OK_CONTAINS)){
            charging.setChargingStatus(ChargingStatus.FINALIZED);
        } else {
            charging.setChargingStatus(ChargingStatus.UNDEFINED);
        }
        return charging;
    }

    /**
     * The start call also reads a RechargeFinishResponse.
     */
    public Charging mapStart(RechargeFinishResponse response){
        Charging charging = new Charging();
        if(response.getResultado() != null && response.getResultado().contains(RESULT_OK_CONTAINS)){
            charging.setChargingStatus(ChargingStatus.STARTED);
        } else {
            charging.setChargingStatus(ChargingStatus.UNDEFINED);
        }
        return charging;
    }

}
