package com.prinevio.azkarga.data.model.operations;

public class CancelReservationResponse {
  private String resultado;

  public String getResultado() {
    return resultado;
  }
}
