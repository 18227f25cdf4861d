/*
 * Groups the recharge id, session id and user id that identify one recharge's details as a request
 * body.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeDetailsRequest {
  private Long idRecarga;
  private String idSesion;
  private Long idUsuario;

  /**
   * Arguments go in recharge, session, user order; the two Long ids sit on either side of the
   * String, so swapping them still compiles.
   */
  public RechargeDetailsRequest(Long idRecarga, String idSesion, Long idUsuario) {
    this.idRecarga = idRecarga;
    this.idSesion = idSesion;
    this.idUsuario = idUsuario;
  }

  public Long getIdRecarga() {
    return idRecarga;
  }

  public String getIdSesion() {
    return idSesion;
  }

  public Long getIdUsuario() {
    return idUsuario;
  }

  public void setIdRecarga(Long idRecarga) {
    this.idRecarga = idRecarga;
  }

  public void setIdSesion(String idSesion) {
    this.idSesion = idSesion;
  }

  public void setIdUsuario(Long idUsuario) {
    this.idUsuario = idUsuario;
  }
}
