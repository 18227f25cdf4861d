/*
 * Holds the full detail of one finished recharge as a plain mutable bean, pairing each private
 * field with a getter and a setter that read or write it with no checks or conversion. Scalars
 * stay boxed, so any value never set reads back as null. The start and end dates are kept as raw
 * strings and are never parsed here. The remaining fields hold objects that group related detail
 * about the same recharge.
 */
package com.prinevio.azkarga.data.model.operations;

import com.prinevio.azkarga.data.model.movements.MiPrinevioMovement;
import com.prinevio.azkarga.domain.model.AccountTransaction;
import com.prinevio.azkarga.domain.model.AppliedRate;
import com.prinevio.azkarga.domain.model.ChargeCurve;
import com.prinevio.azkarga.domain.model.Limitation;
import com.prinevio.azkarga.domain.model.Preauthorization;

public class RechargeDetailsEvaResponse {
  private Long rechargeId;
  private String sessionId;
  /**
   * Dates are stored exactly as supplied, so their format and time zone depend on whoever fills
   * this object.
   */
  private String startDate;
  private String endDate;
  /**
   * Boxed, so a missing reading is null rather than 0.0; unboxing it into a double throws
   * NullPointerException.
   */
  private Double kwhConsumed;
  /**
   * Its accessors are named getNewChargePoint and setNewChargePoint, not after the field, so code
   * that finds properties by field name and code that finds them by method name see different
   * names.
   */
  private ChargePoint chargePoint;
  private ChargeCurve chargeCurve;
  private Double co2Saving;
  private String evseId;
  private Preauthorization preauthorization;
  private AccountTransaction accountTransaction;
  private MiPrinevioMovement miPrinevioMovement;
  private Limitation limitation;
  private AppliedRate appliedRate;

  public AccountTransaction getAccountTransaction() {
    return accountTransaction;
  }

  public AppliedRate getAppliedRate() {
    return appliedRate;
  }

  public ChargeCurve getChargeCurve() {
    return chargeCurve;
  }

  public Double getCo2Saving() {
    return co2Saving;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getEvseId() {
    return evseId;
  }

  public Double getKwhConsumed() {
    return kwhConsumed;
  }

  public Limitation getLimitation() {
    return limitation;
  }

  public MiPrinevioMovement getMiPrinevioMovement() {
    return miPrinevioMovement;
  }

  /**
   * Returns the chargePoint field; despite the name, it gives back whatever was last set, not a
   * new instance.
   */
  public ChargePoint getNewChargePoint() {
    return chargePoint;
  }

  public Preauthorization getPreauthorization() {
    return preauthorization;
  }

  public Long getRechargeId() {
    return rechargeId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setAccountTransaction(AccountTransaction accountTransaction) {
    this.accountTransaction = accountTransaction;
  }

  public void setAppliedRate(AppliedRate appliedRate) {
    this.appliedRate = appliedRate;
  }

  public void setChargeCurve(ChargeCurve chargeCurve) {
    this.chargeCurve = chargeCurve;
  }

  public void setCo2Saving(Double co2Saving) {
    this.co2Saving = co2Saving;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setEvseId(String evseId) {
    this.evseId = evseId;
  }

  public void setKwhConsumed(Double kwhConsumed) {
    this.kwhConsumed = kwhConsumed;
  }

  public void setLimitation(Limitation limitation) {
    this.limitation = limitation;
  }

  public void setMiPrinevioMovement(MiPrinevioMovement miPrinevioMovement) {
    this.miPrinevioMovement = miPrinevioMovement;
  }

  /**
   * Writes the same chargePoint field that getNewChargePoint reads.
   */
  public void setNewChargePoint(ChargePoint chargePoint) {
    this.chargePoint = chargePoint;
  }

  public void setPreauthorization(Preauthorization preauthorization) {
    this.preauthorization = preauthorization;
  }

  public void setRechargeId(Long rechargeId) {
    this.rechargeId = rechargeId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }
}
