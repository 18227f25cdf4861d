package com.prinevio.azkarga.data.model.operations;

public class RechargeFinishResponse {
  private String resultado;

  public String getResultado() {
    return resultado;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }
}
