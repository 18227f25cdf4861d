/*
 * Carries the values needed to start a recharge: station id, socket id, money amount, kWh amount
 * and an optional order id. There are two constructors, and the shorter one leaves the order id
 * unset. All fields are boxed, so any of them may be null.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeStartRequest {
  private Long cuprId;
  private String orderId;
  private Long physicalSocketId;
  private Double rechargeAmount;
  private Double kwhRecharge;

  /**
   * Leaves orderId null; for example, new RechargeStartRequest(1L, 2L, 5.0, null) gives
   * getIdPedido() null and getKwhRecharge() null.
   */
  public RechargeStartRequest(Long cuprId, Long physicalSocketId,
                              Double rechargeAmount, Double kwhRecharge) {
    this.cuprId = cuprId;
    this.physicalSocketId = physicalSocketId;
    this.rechargeAmount = rechargeAmount;
    this.kwhRecharge = kwhRecharge;
  }

  /**
   * Same as the four-argument form but also stores orderId. Its position is second, between the
   * two Long ids.
   */
  public RechargeStartRequest(Long cuprId, String orderId, Long physicalSocketId,
                              Double rechargeAmount, Double kwhRecharge) {
    this.cuprId = cuprId;
    this.orderId = orderId;
    this.physicalSocketId = physicalSocketId;
    this.rechargeAmount = rechargeAmount;
    this.kwhRecharge = kwhRecharge;
  }

  public Long getIdCupr() {
    return cuprId;
  }

  public String getIdPedido() {
    return orderId;
  }

  public Long getIdTomaFisica() {
    return physicalSocketId;
  }

  /**
   * Returns rechargeAmount under a Spanish name, while getKwhRecharge keeps its English name.
   */
  public Double getImporteRecarga() {
    return rechargeAmount;
  }

  public Double getKwhRecharge() {
    return kwhRecharge;
  }

  public void setIdCupr(Long cuprId) {
    this.cuprId = cuprId;
  }

  public void setIdPedido(String orderId) {
    this.orderId = orderId;
  }

  public void setIdTomaFisica(Long physicalSocketId) {
    this.physicalSocketId = physicalSocketId;
  }

  public void setImporteRecarga(Double rechargeAmount) {
    this.rechargeAmount = rechargeAmount;
  }

  public void setKwhRecharge(Double kwhRecharge) {
    this.kwhRecharge = kwhRecharge;
  }
}
