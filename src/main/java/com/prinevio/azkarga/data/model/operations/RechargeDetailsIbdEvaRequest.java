/*
 * Carries a single recharge id, set at construction and changeable later, as a request body.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeDetailsIbdEvaRequest {
  private Long rechargeId;

  public RechargeDetailsIbdEvaRequest(Long rechargeId) {
    this.rechargeId = rechargeId;
  }

  public Long getRechargeId() {
    return rechargeId;
  }

  public void setRechargeId(Long rechargeId) {
    this.rechargeId = rechargeId;
  }
}
