/*
 * Holds the filter state for a movement list: four Boolean type flags, a date-filter flag, two
 * pairs of date strings and two Date bounds. The no-argument constructor starts with every flag
 * false, every string empty and both dates null. The copy constructor duplicates another filter,
 * so a caller can edit one instance and later compare it with the original through equals. equals
 * and hashCode cover the same nine fields and leave out both picker strings.
 */
package com.prinevio.azkarga.presentation.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class FilterMovements implements Serializable {
    private Boolean carga;
    private Boolean recarga;
    private Boolean reserva;
    private Boolean solicitud;
    private Boolean fecha;
    private String fechaDesde;
    private String fechaHasta;
    /**
     * The two picker strings are stored and copied but take no part in equals, hashCode or
     * toString, so two filters that differ only here are equal.
     */
    private String fechaDesdePicker;
    private String fechaHastaPicker;
    private Date dateFrom;
    private Date dateTo;

    public FilterMovements() {
        carga = false;
        recarga = false;
        reserva = false;
        solicitud = false;
        fecha = false;
        fechaDesde = "";
        fechaHasta = "";
        fechaDesdePicker = "";
        fechaHastaPicker = "";
        dateFrom = null;
        dateTo = null;
    }

    /**
     * Copies each field through the getters, and a null argument throws NullPointerException. The
     * strings are immutable, but both Date fields end up pointing at the source's Date objects, so
     * changing one of those dates in place changes both filters.
     */
    public FilterMovements(FilterMovements filterMovements) {
        carga = filterMovements.getCarga();
        recarga = filterMovements.getRecarga();
        reserva = filterMovements.getReserva();
        solicitud = filterMovements.getSolicitud();
        fecha = filterMovements.getFecha();
        fechaDesde = filterMovements.getFechaDesde();
        fechaHasta = filterMovements.getFechaHasta();
        fechaDesdePicker = filterMovements.getFechaDesdePicker();
        fechaHastaPicker = filterMovements.getFechaHastaPicker();
        dateFrom = filterMovements.getDateFrom();
        dateTo = filterMovements.getDateTo();
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch.
     * Objects.equals treats two nulls as equal, so a null flag matches only another null, not
     * false.
     */
    private boolean areValuesEquals(FilterMovements filterMovements) {

        if (!Objects.equals(carga, filterMovements.carga))
            return false;
        if (!Objects.equals(recarga, filterMovements.recarga))
            return false;
        if (!Objects.equals(reserva, filterMovements.reserva))
            return false;
        if (!Objects.equals(solicitud, filterMovements.solicitud))
            return false;
        if (!Objects.equals(fecha, filterMovements.fecha))
            return false;
        if (!Objects.equals(fechaDesde, filterMovements.fechaDesde))
            return false;
        if (!Objects.equals(fechaHasta, filterMovements.fechaHasta))
            return false;
        if (!Objects.equals(dateFrom, filterMovements.dateFrom))
            return false;
        if (!Objects.equals(dateTo, filterMovements.dateTo))
            return false;
        return true;
    }


    // An unset filter counts as selected ("S")
    private String getFilterString(Boolean filter) {
        String result = "";
        // Only an explicit false gives "N". For example, a filter built by the no-argument
        // constructor reports "N" for all four codes until a setter stores true or null.
        if (filter == null)
            result = "S";
        else if (filter)
            result = "S";
        else
            result = "N";
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain FilterMovements.
        if (obj == null || getClass() != obj.getClass())
            return false;

        FilterMovements that = (FilterMovements) obj;

        return areValuesEquals(that);
    }

    public Boolean getCarga() {
        return carga;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public Boolean getFecha() {
        return fecha;
    }

    public String getFechaDesde() {
        return fechaDesde;
    }

    public String getFechaDesdePicker() {
        return fechaDesdePicker;
    }

    public String getFechaHasta() {
        return fechaHasta;
    }

    public String getFechaHastaPicker() {
        return fechaHastaPicker;
    }

    public Boolean getRecarga() {
        return recarga;
    }

    public String getRecargaString() {
        return getFilterString(recarga);
    }

    public Boolean getReserva() {
        return reserva;
    }

    public String getReservaString() {
        return getFilterString(reserva);
    }

    /**
     * Unlike the other three *String getters, this one reads the carga flag.
     */
    public String getSaldoString() {
        return getFilterString(carga);
    }

    public Boolean getSolicitud() {
        return solicitud;
    }

    public String getSolicitudString() {
        return getFilterString(solicitud);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that areValuesEquals compares, so equal filters get equal hash
        // codes. A filter used as a key in a hash-based collection must not change while it is
        // stored there.
        return Objects.hash(
                carga,
                recarga,
                reserva,
                solicitud,
                fecha,
                fechaDesde,
                fechaHasta,
                dateFrom,
                dateTo
        );
    }

    public void setCarga(Boolean carga) {
        this.carga = carga;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public void setFecha(Boolean fecha) {
        this.fecha = fecha;
    }

    public void setFechaDesde(String fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaDesdePicker(String fechaDesdePicker) {
        this.fechaDesdePicker = fechaDesdePicker;
    }

    public void setFechaHasta(String fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public void setFechaHastaPicker(String fechaHastaPicker) {
        this.fechaHastaPicker = fechaHastaPicker;
    }

    public void setRecarga(Boolean recarga) {
        this.recarga = recarga;
    }

    public void setReserva(Boolean reserva) {
        this.reserva = reserva;
    }

    public void setSolicitud(Boolean solicitud) {
        this.solicitud = solicitud;
    }

    @Override
    public String toString() {
        // Prints the same nine fields that equals compares, quotes the two date strings, and adds
        // a newline after the closing brace.
        return "FilterMovements{" +
                "carga=" + carga +
                ", recarga=" + recarga +
                ", reserva=" + reserva +
                ", solicitud=" + solicitud +
                ", fecha=" + fecha +
                ", fechaDesde='" + fechaDesde + '\'' +
                ", fechaHasta='" + fechaHasta + '\'' +
                ", dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                "}"+"\n";
    }
}
