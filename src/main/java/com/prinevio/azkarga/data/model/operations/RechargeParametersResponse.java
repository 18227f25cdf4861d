/*
 * Holds the maximum and minimum recharge amounts as boxed floats, each null until set.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeParametersResponse {
  private Float maximumAmount;
  private Float minimumAmount;

  /**
   * Returns maximumAmount under a Spanish accessor name; the value is null if never set.
   */
  public Float getImporteMaxRecarga() {
    return maximumAmount;
  }

  public Float getImporteMinimo() {
    return minimumAmount;
  }

  public void setImporteMaxRecarga(Float maximumAmount) {
    this.maximumAmount = maximumAmount;
  }

  public void setImporteMinimo(Float minimumAmount) {
    this.minimumAmount = minimumAmount;
  }
}
