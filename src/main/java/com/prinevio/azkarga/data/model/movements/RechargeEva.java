/*
 * Describes one recharge by its id, session id, consumed kWh and attached preauthorization. Every
 * field is a boxed value or a reference, so each one stays null until its setter runs.
 */
package com.prinevio.azkarga.data.model.movements;

public class RechargeEva {

    /**
     * A boxed Double, so check it for null before using it in arithmetic, where unboxing a null
     * throws.
     */
    private Double kwhConsumed;
    private PreauthorizationEva preauthorization;
    private Long rechargeId;
    private String sessionId;

    public Double getKwhConsumed() {
        return kwhConsumed;
    }

    public PreauthorizationEva getPreauthorization() {
        return preauthorization;
    }

    public Long getRechargeId() {
        return rechargeId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setKwhConsumed(Double kwhConsumed) {
        this.kwhConsumed = kwhConsumed;
    }

    public void setPreauthorization(PreauthorizationEva preauthorization) {
        this.preauthorization = preauthorization;
    }

    public void setRechargeId(Long rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
