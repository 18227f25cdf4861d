/*
 * Holds the id of the recharge whose curve is requested.
 */
package com.prinevio.azkarga.data.model.map;

/**
 * RechargeCurveRequest
 *
 *
 */

public class RechargeCurveRequest {

    private Long rechargeId;

    public RechargeCurveRequest(Long rechargeId) {
        this.rechargeId = rechargeId;
    }

    /**
     * Unboxes the Long field to a primitive, so calling this while rechargeId is null throws
     * NullPointerException.
     */
    public long getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(Long rechargeId) {
        this.rechargeId = rechargeId;
    }
}
