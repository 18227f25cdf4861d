/*
 * Holds one connector rate entry: identifiers, BigDecimal prices for kWh and reservation, their
 * preformatted text forms, and promotion and discount details. The two text price getters pass
 * their stored strings through formatDotToComma, so callers get a decimal comma while the setters
 * and toString keep the raw text. compareTo orders entries by idTomaLogica and then idTomaFisica,
 * equals falls back to Object identity, and hashCode hashes most field values, so the three
 * methods answer different questions about sameness.
 */
package com.prinevio.azkarga.data.model.operations;

import java.math.BigDecimal;
import java.util.Objects;

import androidx.annotation.Nullable;

/**
 * Because it implements Comparable, Collections.sort and sorted collections use compareTo; a
 * TreeSet or TreeMap would treat two distinct entries with matching non-null logical and physical
 * socket ids as one key.
 */
public class ChargePointRateResponse implements Comparable<ChargePointRateResponse> {
    private Long idTarifaConector;
    private Long idTarifa;
    private Long idConectorPotencia;
    private BigDecimal precioReserva;
    private BigDecimal precioKwh;
    private Long idTomaLogica;
    private Long idTomaFisica;
    private Long codTomaLogica;
    private Long codTomaFisica;
    private Long idTipoConector;
    private String precioKwhTxt;
    private String precioReservaTxt;
    private String fechaDescIni;
    private String fechaDescFin;
    /**
     * The primitive int fields here and below read 0 when never set, whereas the boxed, BigDecimal
     * and String fields read null.
     */
    private int idPromocion;
    private String nombrePromocion;
    /**
     * promActivaHasta backs both the getPromActivaHasta/setPromActivaHasta pair and the
     * getPromoActivaHasta/setPromoActivaHasta pair, so writing through either name changes what
     * both getters return.
     */
    private String promActivaHasta;
    private BigDecimal importeMaxRecarga;
    private String promotionDesc;
    private int descuentoPorcentaje;
    private BigDecimal precioKwhDescuento;
    private int descuentoReservaPorcentaje;
    private BigDecimal precioReservaDescuento;

    public ChargePointRateResponse() {
    }

    /**
     * Returns null and the literal text "null" unchanged; otherwise replaces every dot with a
     * comma, so "0.35" becomes "0,35" and "1.234.5" becomes "1,234,5". A string without a dot
     * comes back as the same object.
     */
    private String formatDotToComma(final String precio) {
        if (precio != null && !"null".equals(precio)
                && precio.contains(".")) {
            return precio.replace(".", ",");
        }
        return precio;
    }

    /**
     * Delegates to Object.equals, so two instances are equal only when they are the same object,
     * whatever their field values.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    public Long getCodTomaFisica() {
        return codTomaFisica;
    }

    public Long getCodTomaLogica() {
        return codTomaLogica;
    }

    public int getDescuentoPorcentaje() {
        return descuentoPorcentaje;
    }

    public int getDescuentoReservaPorcentaje() {
        return descuentoReservaPorcentaje;
    }

    public String getFechaDescFin() {
        return fechaDescFin;
    }

    public String getFechaDescIni() {
        return fechaDescIni;
    }

    public Long getIdConectorPotencia() {
        return idConectorPotencia;
    }

    public int getIdPromocion() {
        return idPromocion;
    }

    public Long getIdTarifa() {
        return idTarifa;
    }

    public Long getIdTarifaConector() {
        return idTarifaConector;
    }

    public Long getIdTipoConector() {
        return idTipoConector;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public Long getIdTomaLogica() {
        return idTomaLogica;
    }

    public BigDecimal getImporteMaxRecarga() {
        return importeMaxRecarga;
    }

    public String getNombrePromocion() {
        return nombrePromocion;
    }

    public BigDecimal getPrecioKwh() {
        return precioKwh;
    }

    public BigDecimal getPrecioKwhDescuento() {
        return precioKwhDescuento;
    }

    /**
     * Formats on each call rather than when storing, so the field keeps whatever text the setter
     * received.
     */
    public String getPrecioKwhTxt() {
        return formatDotToComma(precioKwhTxt);
    }

    public BigDecimal getPrecioReserva() {
        return precioReserva;
    }

    public BigDecimal getPrecioReservaDescuento() {
        return precioReservaDescuento;
    }

    public String getPrecioReservaTxt() {
        return formatDotToComma(precioReservaTxt);
    }

    public String getPromActivaHasta() {
        return promActivaHasta;
    }

    public String getPromoActivaHasta() {
        return promActivaHasta;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    /**
     * Hashes every field except nombrePromocion, so changing any other field through a setter
     * after putting the object in a HashSet or using it as a HashMap key changes its hash.
     * BigDecimal hashing depends on scale, so prices 1.0 and 1.00 hash differently.
     */
    @Override
    public int hashCode() {
        return Objects.hash(idTarifaConector, idTarifa, idConectorPotencia, precioReserva, precioKwh, idTomaLogica, idTomaFisica, codTomaLogica, codTomaFisica, idTipoConector, precioKwhTxt, precioReservaTxt, fechaDescIni, fechaDescFin, idPromocion, promActivaHasta, importeMaxRecarga, promotionDesc, descuentoPorcentaje, precioKwhDescuento, descuentoReservaPorcentaje, precioReservaDescuento);
    }

    public void setCodTomaFisica(Long codTomaFisica) {
        this.codTomaFisica = codTomaFisica;
    }

    public void setCodTomaLogica(Long codTomaLogica) {
        this.codTomaLogica = codTomaLogica;
    }

    public void setDescuentoPorcentaje(int descuentoPorcentaje) {
        this.descuentoPorcentaje = descuentoPorcentaje;
    }

    public void setDescuentoReservaPorcentaje(int descuentoReservaPorcentaje) {
        this.descuentoReservaPorcentaje = descuentoReservaPorcentaje;
    }

    public void setFechaDescFin(String fechaDescFin) {
        this.fechaDescFin = fechaDescFin;
    }

    public void setFechaDescIni(String fechaDescIni) {
        this.fechaDescIni = fechaDescIni;
    }

    public void setIdConectorPotencia(Long idConectorPotencia) {
        this.idConectorPotencia = idConectorPotencia;
    }

    public void setIdPromocion(int idPromocion) {
        this.idPromocion = idPromocion;
    }

    public void setIdTarifa(Long idTarifa) {
        this.idTarifa = idTarifa;
    }

    public void setIdTarifaConector(Long idTarifaConector) {
        this.idTarifaConector = idTarifaConector;
    }

    public void setIdTipoConector(Long idTipoConector) {
        this.idTipoConector = idTipoConector;
    }

    public void setIdTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    public void setIdTomaLogica(Long idTomaLogica) {
        this.idTomaLogica = idTomaLogica;
    }

    public void setImporteMaxRecarga(BigDecimal importeMaxRecarga) {
        this.importeMaxRecarga = importeMaxRecarga;
    }

    public void setNombrePromocion(String nombrePromocion) {
        this.nombrePromocion = nombrePromocion;
    }

    public void setPrecioKwh(BigDecimal precioKwh) {
        this.precioKwh = precioKwh;
    }

    public void setPrecioKwhDescuento(BigDecimal precioKwhDescuento) {
        this.precioKwhDescuento = precioKwhDescuento;
    }

    public void setPrecioKwhTxt(String precioKwhTxt) {
        this.precioKwhTxt = precioKwhTxt;
    }

    public void setPrecioReserva(BigDecimal precioReserva) {
        this.precioReserva = precioReserva;
    }

    public void setPrecioReservaDescuento(BigDecimal precioReservaDescuento) {
        this.precioReservaDescuento = precioReservaDescuento;
    }

    public void setPrecioReservaTxt(String precioReservaTxt) {
        this.precioReservaTxt = precioReservaTxt;
    }

    public void setPromActivaHasta(String promActivaHasta) {
        this.promActivaHasta = promActivaHasta;
    }

    public void setPromoActivaHasta(String promoActivaHasta) {
        this.promActivaHasta = promoActivaHasta;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    /**
     * Prints the raw stored text prices with their dots intact, labels promotionDesc as
     * descriptionPromocion, and leaves out nombrePromocion.
     */
    @Override
    public String toString() {
        return "ChargePointRateResponse{" +
                "idTarifaConector=" + idTarifaConector +
                ", idTarifa=" + idTarifa +
                ", idConectorPotencia=" + idConectorPotencia +
                ", precioReserva=" + precioReserva +
                ", precioKwh=" + precioKwh +
                ", idTomaLogica=" + idTomaLogica +
                ", idTomaFisica=" + idTomaFisica +
                ", codTomaLogica=" + codTomaLogica +
                ", codTomaFisica=" + codTomaFisica +
                ", idTipoConector=" + idTipoConector +
                ", precioKwhTxt='" + precioKwhTxt + '\'' +
                ", precioReservaTxt='" + precioReservaTxt + '\'' +
                ", fechaDescIni='" + fechaDescIni + '\'' +
                ", fechaDescFin='" + fechaDescFin + '\'' +
                ", idPromocion=" + idPromocion +
                ", promActivaHasta='" + promActivaHasta + '\'' +
                ", importeMaxRecarga=" + importeMaxRecarga +
                ", descriptionPromocion='" + promotionDesc + '\'' +
                ", descuentoPorcentaje=" + descuentoPorcentaje +
                ", precioKwhDescuento=" + precioKwhDescuento +
                ", descuentoReservaPorcentaje=" + descuentoReservaPorcentaje +
                ", precioReservaDescuento=" + precioReservaDescuento +
                '}';
    }


    /**
     * Compares idTomaLogica first, and only when both sides are non-null; if that yields 0,
     * because the ids match or because one is null, it compares idTomaFisica under the same rule.
     * For example logical ids 5 and 7 give a negative result without looking at physical ids,
     * while logical 5 and 5 with physical 2 and 1 give a positive one. When both steps are skipped
     * the result is 0, and a null argument throws NullPointerException.
     */
    @Override
    public int compareTo(ChargePointRateResponse o) {
        int comparator = 0;
        if (idTomaLogica != null && o.idTomaLogica != null) {
            comparator = Long.compare(idTomaLogica, o.idTomaLogica);
        }
        if (comparator == 0) {
            if (idTomaFisica != null && o.idTomaFisica != null) {
                comparator = Long.compare(idTomaFisica, o.idTomaFisica);
            }
        }
        return comparator;
    }
}
