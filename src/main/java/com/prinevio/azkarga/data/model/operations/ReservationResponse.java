/*
 * Describes one reservation, including station, socket, time window, cancellation cost, status,
 * rate and nested detail objects. Implements Serializable so it can go through Java object
 * serialization. The no-argument constructor fills the station id, socket id and both dates with
 * sentinel values, while the other fields start at their language defaults.
 */
package com.prinevio.azkarga.data.model.operations;

import com.prinevio.azkarga.domain.model.ChargePointInfo;
import com.prinevio.azkarga.domain.model.Reserve;
import com.prinevio.azkarga.domain.model.SocketRate;
import com.prinevio.azkarga.domain.model.SocketType;
import com.prinevio.azkarga.domain.model.StatusReservation;

import java.io.Serializable;

/**
 * Java serialization also writes every non-transient field, so each nested type here must itself
 * be serializable, or writing throws NotSerializableException.
 */
public class ReservationResponse implements Serializable {
  /**
   * Not set by the constructor, so it stays null until setReservationId is called.
   */
  private Long reservationId;
  private Long cuprId;
  private String startDate;
  private String endDate;
  private Long physicalSocketId;
  private SocketType socketType;
  /**
   * Primitive float, so it is 0.0 when never set.
   */
  private float cancelationCost;
  private StatusReservation status;
  private SocketRate socketRate;
  private ChargePointInfo chargePointInfo;
  private Reserve reserve;

  /**
   * Sets -1L for cuprId and physicalSocketId and "" for the dates, so these read as -1 or empty
   * rather than null; code checking for "not set" must test for these sentinels.
   */
  public ReservationResponse() {
    cuprId = -1L;
    endDate = "";
    physicalSocketId = -1L;
    startDate = "";
  }

  public float getCancelationCost() {
    return cancelationCost;
  }

  public ChargePointInfo getChargePointInfo() {
    return chargePointInfo;
  }

  /**
   * Returns -1 on a freshly built instance unless a setter or deserialization has replaced the
   * value.
   */
  public Long getCuprId() {
    return cuprId;
  }

  public String getEndDate() {
    return endDate;
  }

  public Long getPhysicalSocketId() {
    return physicalSocketId;
  }

  public Long getReservationId() {
    return reservationId;
  }

  public Reserve getReserve() {
    return reserve;
  }

  public SocketRate getSocketRate() {
    return socketRate;
  }

  public SocketType getSocketType() {
    return socketType;
  }

  public String getStartDate() {
    return startDate;
  }

  public StatusReservation getStatus() {
    return status;
  }

  public void setCancelationCost(float cancelationCost) {
    this.cancelationCost = cancelationCost;
  }

  public void setChargePointInfo(ChargePointInfo chargePointInfo) {
    this.chargePointInfo = chargePointInfo;
  }

  public void setCuprId(Long cuprId) {
    this.cuprId = cuprId;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setPhysicalSocketId(Long physicalSocketId) {
    this.physicalSocketId = physicalSocketId;
  }

  public void setReservationId(Long reservationId) {
    this.reservationId = reservationId;
  }

  public void setReserve(Reserve reserve) {
    this.reserve = reserve;
  }

  public void setSocketRate(SocketRate socketRate) {
    this.socketRate = socketRate;
  }

  public void setSocketType(SocketType socketType) {
    this.socketType = socketType;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setStatus(StatusReservation status) {
    this.status = status;
  }
}
