/*
 * Snapshot of a recharge in progress whose fields are mostly text as received, with derived
 * getters that parse some of them: getAmount reads precio, getRate reads importeTarifaConector,
 * getConsumption reads consumoRealizado and getElapsedTime reads tiempoTranscurrido. Parsing runs
 * on every call and nothing is cached, so later setter calls change the derived values. The class
 * is Serializable and holds a ChargePoint, which must be serializable too for an instance to
 * serialize.
 */
package com.prinevio.azkarga.data.model.operations;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProgressRechargeDetailsResponse implements Serializable {

    /**
     * String fields default to the empty string so the parsing helpers return zero before any
     * setter runs; a setter can still store null, which the helpers also map to zero.
     */
    private String horaInicioStr = "";
    private int nivelBateria;
    private String tiempoTranscurrido = "";
    private String consumoRealizado = "";
    private String precio = "";
    private String ahorroCO2 = "";
    private String importeTarifaConector = "";
    private int consumoRealizadoWatios;
    private String consumoSeleccionado = "";
    private int consumoSeleccionadoWatios;
    private String precioSeleccionado = "";
    private Integer tipoRecarga;
    private String precioDescuento = "";
    private String importeTarifaDescuentoConector = "";
    private String importeTarifaConectorSinPromo = "";
    private ChargePoint puntoRecarga;

    public ProgressRechargeDetailsResponse() {/*No-op*/ }

    /**
     * Turns comma decimals into dots before parsing, so "12,50" yields 12.50. Null, empty or
     * unparseable text gives BigDecimal.ZERO; text with grouping dots such as "1.234,50" becomes
     * "1.234.50", fails to parse and therefore also gives zero.
     */
    private BigDecimal parseAmount(final String amount) {
        if (amount == null || amount.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(amount.replace(",", "."));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Maps null or empty to 0 and turns "3,75" into 3.75, but unlike parseAmount it does not catch
     * NumberFormatException, so malformed text makes getConsumption throw.
     */
    private Double parseDouble(final String consumo) {
        if (consumo == null || consumo.isEmpty()) {
            return 0D;
        }
        return Double.valueOf(consumo.replace(",", "."));
    }

    /**
     * Removes every minus sign, splits on colons and converts the first two parts as hours and
     * minutes into milliseconds; any seconds part is ignored. For "01:30:15" that is 1*3600000 +
     * 30*60000 = 5400000 ms, and "-00:05" gives 300000. Text with no colon throws
     * ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
     */
    private Long parseElapsedTime(final String elapsedTime) {
        if (elapsedTime == null || elapsedTime.isEmpty()) {
            return 0L;
        }
        String hms = elapsedTime.replace("-", "");
        String[] split = hms.split(":");
        return Integer.parseInt(split[0]) * 3600000L + Integer.parseInt(split[1]) * 60000L;
    }

    public String getAhorroCO2() {
        return ahorroCO2;
    }

    public BigDecimal getAmount() {
        return parseAmount(precio);
    }

    public String getConsumoRealizado() {
        return consumoRealizado;
    }

    public int getConsumoRealizadoWatios() {
        return consumoRealizadoWatios;
    }

    public String getConsumoSeleccionado() {
        return consumoSeleccionado;
    }

    public int getConsumoSeleccionadoWatios() {
        return consumoSeleccionadoWatios;
    }

    /**
     * Unboxes the Double from parseDouble, which never returns null, so the only failure here is
     * the parse exception.
     */
    public double getConsumption() {
        return parseDouble(consumoRealizado);
    }

    public Long getElapsedTime() {
        return parseElapsedTime(tiempoTranscurrido);
    }

    public String getHoraInicioStr() {
        return horaInicioStr;
    }


    public String getImporteTarifaConector() {
        return importeTarifaConector;
    }

    public String getImporteTarifaConectorSinPromo() {
        return importeTarifaConectorSinPromo;
    }

    public String getImporteTarifaDescuentoConector() {
        return importeTarifaDescuentoConector;
    }

    public int getNivelBateria() {
        return nivelBateria;
    }

    public String getPrecio() {
        return precio;
    }

    public String getPrecioDescuento() {
        return precioDescuento;
    }

    public String getPrecioSeleccionado() {
        return precioSeleccionado;
    }

    public ChargePoint getPuntoRecarga() {
        return puntoRecarga;
    }

    public BigDecimal getRate() {
        return parseAmount(importeTarifaConector);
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

    public void setConsumoRealizadoWatios(int consumoRealizadoWatios) {
        this.consumoRealizadoWatios = consumoRealizadoWatios;
    }

    public void setConsumoSeleccionado(String consumoSeleccionado) {
        this.consumoSeleccionado = consumoSeleccionado;
    }

    public void setConsumoSeleccionadoWatios(int consumoSeleccionadoWatios) {
        this.consumoSeleccionadoWatios = consumoSeleccionadoWatios;
    }

    public void setHoraInicioStr(String horaInicioStr) {
        this.horaInicioStr = horaInicioStr;
    }

    public void setImporteTarifaConector(String importeTarifaConector) {
        this.importeTarifaConector = importeTarifaConector;
    }

    public void setImporteTarifaConectorSinPromo(String importeTarifaConectorSinPromo) {
        this.importeTarifaConectorSinPromo = importeTarifaConectorSinPromo;
    }

    public void setImporteTarifaDescuentoConector(String importeTarifaDescuentoConector) {
        this.importeTarifaDescuentoConector = importeTarifaDescuentoConector;
    }

    public void setNivelBateria(int nivelBateria) {
        this.nivelBateria = nivelBateria;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public void setPrecioDescuento(String precioDescuento) {
        this.precioDescuento = precioDescuento;
    }

    public void setPrecioSeleccionado(String precioSeleccionado) {
        this.precioSeleccionado = precioSeleccionado;
    }

    public void setPuntoRecarga(ChargePoint puntoRecarga) {
        this.puntoRecarga = puntoRecarga;
    }

    public void setTiempoTranscurrido(String tiempoTranscurrido) {
        this.tiempoTranscurrido = tiempoTranscurrido;
    }

    public void setTipoRecarga(Integer tipoRecarga) {
        this.tipoRecarga = tipoRecarga;
    }
}
