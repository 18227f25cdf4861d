/*
 * Pairs the two ids sent when asking for a recharge's parameters. The fields have English names
 * while their accessors use Spanish names.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeParametersRequest {
  private Long cuprId;
  private Long physicalSocketId;

  public RechargeParametersRequest(Long cuprId, Long physicalSocketId) {
    this.cuprId = cuprId;
    this.physicalSocketId = physicalSocketId;
  }

  /**
   * Reads cuprId; anything that finds properties through accessor names will see idCupr, not
   * cuprId.
   */
  public Long getIdCupr() {
    return cuprId;
  }

  public Long getIdTomaFisica() {
    return physicalSocketId;
  }

  public void setIdCupr(Long cuprId) {
    this.cuprId = cuprId;
  }

  /**
   * Writes physicalSocketId, the same field that getIdTomaFisica returns.
   */
  public void setIdTomaFisica(Long physicalSocketId) {
    this.physicalSocketId = physicalSocketId;
  }
}
