/*
 * Carries the station id, order id and socket id for a reservation, all set through the
 * constructor. Gson's @SerializedName annotations make the JSON keys English while the Java fields
 * keep Spanish names.
 */
package com.prinevio.azkarga.data.model.operations;

import com.google.gson.annotations.SerializedName;

public class ReservationRequest {
  /**
   * Gson writes and reads this field under the key "cuprId", so idCupr = 7 is serialized as
   * "cuprId":7.
   */
  @SerializedName("cuprId")
  private Long idCupr;
  /**
   * Mapped to the JSON key "orderId"; renaming the field does not change the key, but changing the
   * annotation does.
   */
  @SerializedName("orderId")
  private String idPedido;
  /**
   * Mapped to "physicalSocketId", the same key name that the recharge request classes use for
   * their socket field.
   */
  @SerializedName("physicalSocketId")
  private Long idTomaFisica;

  public ReservationRequest(Long idCupr, String idPedido, Long idTomaFisica) {
    this.idCupr = idCupr;
    this.idPedido = idPedido;
    this.idTomaFisica = idTomaFisica;
  }

  public Long getIdCupr() {
    return idCupr;
  }

  public String getIdPedido() {
    return idPedido;
  }

  public Long getIdTomaFisica() {
    return idTomaFisica;
  }

  public void setIdCupr(Long idCupr) {
    this.idCupr = idCupr;
  }

  public void setIdPedido(String idPedido) {
    this.idPedido = idPedido;
  }

  public void setIdTomaFisica(Long idTomaFisica) {
    this.idTomaFisica = idTomaFisica;
  }
}
