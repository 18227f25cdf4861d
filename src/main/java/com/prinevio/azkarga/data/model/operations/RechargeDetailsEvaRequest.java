/*
 * Request body pairing a Long rechargeId with a String sessionId; the constructor sets both and
 * the setters may replace them, with no null checks.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeDetailsEvaRequest {

    private Long rechargeId;
    private String sessionId;

    public RechargeDetailsEvaRequest(Long rechargeId, String sessionId) {
        this.rechargeId = rechargeId;
        this.sessionId = sessionId;
    }

    public Long getRechargeId() {
        return rechargeId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setRechargeId(Long rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
