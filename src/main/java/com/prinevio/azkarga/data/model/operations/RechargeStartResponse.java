/*
 * Holds the reply to a recharge start: a result string, an interop session string and an int
 * minimum balance. The strings stay null and the int stays 0 until they are set.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeStartResponse {
  private String resultado;
  private String sesionInterop;
  /**
   * Primitive int, so when the value is absent it reads as 0 rather than null.
   */
  private int saldoMinimoRecargaInterop;

  public String getResultado() {
    return resultado;
  }

  public int getSaldoMinimoRecargaInterop() {
    return saldoMinimoRecargaInterop;
  }

  public String getSesionInterop() {
    return sesionInterop;
  }

  public void setResultado(String resultado) {
    this.resultado = resultado;
  }

  public void setSaldoMinimoRecargaInterop(int saldoMinimoRecargaInterop) {
    this.saldoMinimoRecargaInterop = saldoMinimoRecargaInterop;
  }

  public void setSesionInterop(String sesionInterop) {
    this.sesionInterop = sesionInterop;
  }
}
