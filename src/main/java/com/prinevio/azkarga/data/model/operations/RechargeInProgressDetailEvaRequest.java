/*
 * Identifies an in-progress recharge by recharge id, session id and movement id for a detail
 * request. Each id is boxed and may be null.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeInProgressDetailEvaRequest {
  private Long rechargeId;
  private String sessionId;
  /**
   * Integer, unlike the Long recharge id, so values above Integer.MAX_VALUE cannot be held.
   */
  private Integer movementId;

  /**
   * Arguments go in recharge, session, movement order and are stored unchanged.
   */
  public RechargeInProgressDetailEvaRequest(Long rechargeId, String sessionId, Integer movementId) {
    this.rechargeId = rechargeId;
    this.sessionId = sessionId;
    this.movementId = movementId;
  }

  public Integer getMovementId() {
    return movementId;
  }

  public Long getRechargeId() {
    return rechargeId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setMovementId(Integer movementId) {
    this.movementId = movementId;
  }

  public void setRechargeId(Long rechargeId) {
    this.rechargeId = rechargeId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }
}
