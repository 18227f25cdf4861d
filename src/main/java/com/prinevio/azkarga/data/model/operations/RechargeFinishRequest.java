/*
 * Carries the two ids that identify a recharge to finish, stored as primitive longs.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeFinishRequest {
  /**
   * Stored as primitive long, so the boxed constructor argument is unboxed on assignment.
   */
  private long cuprId;
  private long physicalSocketId;

  /**
   * Passing null for either argument throws NullPointerException here, since each value is unboxed
   * into a long field.
   */
  public RechargeFinishRequest(Long cuprId, Long physicalSocketId){
    this.cuprId = cuprId;
    this.physicalSocketId = physicalSocketId;
  }

  /**
   * Autoboxes the primitive field, so this getter never returns null.
   */
  public Long getCuprId() {
    return cuprId;
  }

  public Long getPhysicalSocketId() {
    return physicalSocketId;
  }

  public void setCuprId(Long cuprId) {
    this.cuprId = cuprId;
  }

  public void setPhysicalSocketId(Long physicalSocketId) {
    this.physicalSocketId = physicalSocketId;
  }
}
