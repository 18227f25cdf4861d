/*
 * Carries a recharge's details ready for display, with times, durations, consumption, savings,
 * prices and balance all held as strings. These strings are stored as given, so any number
 * formatting or currency text comes from whoever sets them. Fields with primitive types default to
 * 0 when never set, while the boxed ones default to null. The setters store their value with no
 * checks or conversion.
 */
package com.prinevio.azkarga.data.model.operations;

public class RechargeDetailsResponse {
  private Long idRecarga;
  /**
   * Primitive int, so an absent value reads as 0 and cannot be told apart from a real id of 0.
   */
  private int idPromocion;
  /**
   * Boxed, so an unset value is null, unlike idPromocion.
   */
  private Integer tipoRecarga;
  private ChargePoint puntoRecarga;
  private String horaInicioStr;
  private String horaFinStr;
  private String tiempoTranscurrido;
  /**
   * Kept as text, so arithmetic on it needs parsing first.
   */
  private String consumoRealizado;
  private String ahorroCO2;
  /**
   * This price and the related price fields below are plain strings, so two of them cannot be
   * compared as numbers without parsing.
   */
  private String precio;
  private String precioSinPromo;
  /**
   * Primitive int that defaults to 0 when unset, which also reads as "no discount".
   */
  private int descuentoPorcentaje;
  private String importeTarifaConector;
  private String importeTarifaConectorSinPromo;
  private String precioKwhDescuento;
  private String precioSeleccionado;
  /**
   * Boxed Boolean with three states: true, false, or null when never set.
   */
  private Boolean errorCobro;
  private String saldoDisponible;

  public String getAhorroCO2() {
    return ahorroCO2;
  }

  public String getConsumoRealizado() {
    return consumoRealizado;
  }

  public int getDescuentoPorcentaje() {
    return descuentoPorcentaje;
  }

  /**
   * Using this directly in an if statement unboxes it and throws NullPointerException when the
   * field was never set.
   */
  public Boolean getErrorCobro() {
    return errorCobro;
  }

  public String getHoraFinStr() {
    return horaFinStr;
  }

  public String getHoraInicioStr() {
    return horaInicioStr;
  }

  public int getIdPromocion() {
    return idPromocion;
  }

  public Long getIdRecarga() {
    return idRecarga;
  }

  public String getImporteTarifaConector() {
    return importeTarifaConector;
  }

  public String getImporteTarifaConectorSinPromo() {
    return importeTarifaConectorSinPromo;
  }

  public String getPrecio() {
    return precio;
  }

  public String getPrecioKwhDescuento() {
    return precioKwhDescuento;
  }

  public String getPrecioSeleccionado() {
    return precioSeleccionado;
  }

  public String getPrecioSinPromo() {
    return precioSinPromo;
  }

  public ChargePoint getPuntoRecarga() {
    return puntoRecarga;
  }

  public String getSaldoDisponible() {
    return saldoDisponible;
  }

  public String getTiempoTranscurrido() {
    return tiempoTranscurrido;
  }

  public Integer getTipoRecarga() {
    return tipoRecarga;
  }

  public void setAhorroCO2(String ahorroCO2) {
    this.ahorroCO2 = ahorroCO2;
  }

  public void setConsumoRealizado(String consumoRealizado) {
    this.consumoRealizado = consumoRealizado;
  }

  public void setDescuentoPorcentaje(int descuentoPorcentaje) {
    this.descuentoPorcentaje = descuentoPorcentaje;
  }

  public void setErrorCobro(Boolean errorCobro) {
    this.errorCobro = errorCobro;
  }

  public void setHoraFinStr(String horaFinStr) {
    this.horaFinStr = horaFinStr;
  }

  public void setHoraInicioStr(String horaInicioStr) {
    this.horaInicioStr = horaInicioStr;
  }

  public void setIdPromocion(int idPromocion) {
    this.idPromocion = idPromocion;
  }

  public void setIdRecarga(Long idRecarga) {
    this.idRecarga = idRecarga;
  }

  public void setImporteTarifaConector(String importeTarifaConector) {
    this.importeTarifaConector = importeTarifaConector;
  }

  public void setImporteTarifaConectorSinPromo(String importeTarifaConectorSinPromo) {
    this.importeTarifaConectorSinPromo = importeTarifaConectorSinPromo;
  }

  public void setPrecio(String precio) {
    this.precio = precio;
  }

  public void setPrecioKwhDescuento(String precioKwhDescuento) {
    this.precioKwhDescuento = precioKwhDescuento;
  }

  public void setPrecioSeleccionado(String precioSeleccionado) {
    this.precioSeleccionado = precioSeleccionado;
  }

  public void setPrecioSinPromo(String precioSinPromo) {
    this.precioSinPromo = precioSinPromo;
  }

  public void setPuntoRecarga(ChargePoint puntoRecarga) {
    this.puntoRecarga = puntoRecarga;
  }

  public void setSaldoDisponible(String saldoDisponible) {
    this.saldoDisponible = saldoDisponible;
  }

  public void setTiempoTranscurrido(String tiempoTranscurrido) {
    this.tiempoTranscurrido = tiempoTranscurrido;
  }

  public void setTipoRecarga(Integer tipoRecarga) {
    this.tipoRecarga = tipoRecarga;
  }
}
