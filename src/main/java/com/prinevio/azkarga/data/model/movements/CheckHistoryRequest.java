/*
 * Describes one page of a user's movement history query, with optional filters for payment method,
 * date range and which kinds of movement to show. The short constructor sets only the user and
 * page and leaves every filter null, while the long one sets all fields at once; setters let any
 * field be changed afterwards.
 */
package com.prinevio.azkarga.data.model.movements;

/**
 * CheckHistoryRequest
 *
 *
 */

public class CheckHistoryRequest {

    /**
     * Values meant for the four mostrar fields; those fields are plain Strings, so nothing here
     * limits them to these two.
     */
    public static final String YES = "S";
    public static final String NO = "N";

    private Long idUsuario;
    private int numPagina;
    /**
     * Dates are kept as Strings with no parsing or range check, so a fechaDesde later than
     * fechaHasta is accepted here.
     */
    private String fechaDesde;
    private String fechaHasta;
    /**
     * Integer rather than int, so a missing payment method filter is represented by null.
     */
    private Integer idMetodoPago;
    private String mostrarSaldo;
    private String mostrarReservas;
    private String mostrarPagadas;
    private String mostrarRecargas;

    public CheckHistoryRequest(Long idUsuario, int numPagina) {
        this.idUsuario = idUsuario;
        this.numPagina = numPagina;
    }

    /**
     * The two dates come last in this signature, after the four show flags, although the fields
     * declare them first; callers must follow the parameter order.
     */
    public CheckHistoryRequest(Long idUsuario, int numPagina, Integer idMetodoPago,
                               String mostrarSaldo, String mostrarReservas, String mostrarPagadas,
                               String mostrarRecargas, String fechaDesde, String fechaHasta) {
        this.idUsuario = idUsuario;
        this.numPagina = numPagina;
        this.idMetodoPago = idMetodoPago;
        this.mostrarSaldo = mostrarSaldo;
        this.mostrarReservas = mostrarReservas;
        this.mostrarPagadas = mostrarPagadas;
        this.mostrarRecargas = mostrarRecargas;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
    }

    public String getFechaDesde() {
        return fechaDesde;
    }

    public String getFechaHasta() {
        return fechaHasta;
    }

    public Integer getIdMetodoPago() {
        return idMetodoPago;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public String getMostrarPagadas() {
        return mostrarPagadas;
    }

    public String getMostrarRecargas() {
        return mostrarRecargas;
    }

    public String getMostrarReservas() {
        return mostrarReservas;
    }

    public String getMostrarSaldo() {
        return mostrarSaldo;
    }

    public int getNumPagina() {
        return numPagina;
    }

    public void setFechaDesde(String fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(String fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public void setIdMetodoPago(Integer idMetodoPago) {
        this.idMetodoPago = idMetodoPago;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setMostrarPagadas(String mostrarPagadas) {
        this.mostrarPagadas = mostrarPagadas;
    }

    public void setMostrarRecargas(String mostrarRecargas) {
        this.mostrarRecargas = mostrarRecargas;
    }

    public void setMostrarReservas(String mostrarReservas) {
        this.mostrarReservas = mostrarReservas;
    }

    public void setMostrarSaldo(String mostrarSaldo) {
        this.mostrarSaldo = mostrarSaldo;
    }

    public void setNumPagina(int numPagina) {
        this.numPagina = numPagina;
    }
}
