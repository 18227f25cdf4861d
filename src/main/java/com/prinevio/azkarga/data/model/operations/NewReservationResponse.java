/*
 * Only the implicit no-argument constructor exists, so every field starts null except the
 * primitive idPromocion, which starts at 0; values then pass through setters and getters
 * unchanged. Fields come in pairs such as idReserva and idReservaGMS or idTomaFisica and
 * idTomaGMS, and nothing here links or converts one member of a pair into the other.
 */
package com.prinevio.azkarga.data.model.operations;

/**
 * POJO class for a new reservation response
 */
public class NewReservationResponse {

    /**
     * Integer rather than int, so an absent codEstado stays null and is not confused with a code
     * of 0; the same holds for codRespuestaPrRn.
     */
    private Integer codEstado;

    private Integer codRespuestaPrRn;

    /**
     * codTarjeta is a String while codTarjetaGMS is a Long; the two are separate values with no
     * conversion between them.
     */
    private String codTarjeta;

    private Long codTarjetaGMS;

    private String destinoReserva;

    /**
     * fechaFin, fechaFinReal and fechaInicio are raw Long values; no unit is applied and no order
     * is enforced, so fechaInicio 200 with fechaFin 100 is stored as is.
     */
    private Long fechaFin;

    private Long fechaFinReal;

    private Long fechaInicio;

    /**
     * idCliente and idUsuario are separate fields; neither is filled from the other.
     */
    private Long idCliente;

    private Long idCupr;

    private Long idPr;

    private Long idPrGMS;

    /**
     * The only primitive field: it cannot be null, so an unset idPromocion reads as 0 through
     * getIdPromocion.
     */
    private int idPromocion;

    private Long idProveedorGMS;

    private Long idReserva;

    private Long idReservaGMS;

    private Long idTarjetaRfid;

    private Long idTomaFisica;

    private Long idTomaGMS;

    private Long idUsuario;

    private Long operadorTomaGMS;

    public Integer getCodEstado() {
        return codEstado;
    }

    public Integer getCodRespuestaPrRn() {
        return codRespuestaPrRn;
    }

    public String getCodTarjeta() {
        return codTarjeta;
    }

    public Long getCodTarjetaGMS() {
        return codTarjetaGMS;
    }

    public String getDestinoReserva() {
        return destinoReserva;
    }

    public Long getFechaFin() {
        return fechaFin;
    }

    public Long getFechaFinReal() {
        return fechaFinReal;
    }

    public Long getFechaInicio() {
        return fechaInicio;
    }

    public Long getIdCliente() {
        return idCliente;
    }

    public Long getIdCupr() {
        return idCupr;
    }

    public Long getIdPr() {
        return idPr;
    }

    public Long getIdPrGMS() {
        return idPrGMS;
    }

    public int getIdPromocion() {
        return idPromocion;
    }

    public Long getIdProveedorGMS() {
        return idProveedorGMS;
    }

    public Long getIdReserva() {
        return idReserva;
    }

    public Long getIdReservaGMS() {
        return idReservaGMS;
    }

    public Long getIdTarjetaRfid() {
        return idTarjetaRfid;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public Long getIdTomaGMS() {
        return idTomaGMS;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public Long getOperadorTomaGMS() {
        return operadorTomaGMS;
    }

    public void setCodEstado(Integer codEstado) {
        this.codEstado = codEstado;
    }

    public void setCodRespuestaPrRn(Integer codRespuestaPrRn) {
        this.codRespuestaPrRn = codRespuestaPrRn;
    }

    public void setCodTarjeta(String codTarjeta) {
        this.codTarjeta = codTarjeta;
    }

    public void setCodTarjetaGMS(Long codTarjetaGMS) {
        this.codTarjetaGMS = codTarjetaGMS;
    }

    public void setDestinoReserva(String destinoReserva) {
        this.destinoReserva = destinoReserva;
    }

    public void setFechaFin(Long fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaFinReal(Long fechaFinReal) {
        this.fechaFinReal = fechaFinReal;
    }

    public void setFechaInicio(Long fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setIdCliente(Long idCliente) {
        this.idCliente = idCliente;
    }

    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdPr(Long idPr) {
        this.idPr = idPr;
    }

    public void setIdPrGMS(Long idPrGMS) {
        this.idPrGMS = idPrGMS;
    }

    /**
     * Takes a primitive int, so a caller holding an Integer unboxes it here, and a null Integer
     * throws NullPointerException at the call.
     */
    public void setIdPromocion(int idPromocion) {
        this.idPromocion = idPromocion;
    }

    public void setIdProveedorGMS(Long idProveedorGMS) {
        this.idProveedorGMS = idProveedorGMS;
    }

    public void setIdReserva(Long idReserva) {
        this.idReserva = idReserva;
    }

    public void setIdReservaGMS(Long idReservaGMS) {
        this.idReservaGMS = idReservaGMS;
    }

    public void setIdTarjetaRfid(Long idTarjetaRfid) {
        this.idTarjetaRfid = idTarjetaRfid;
    }

    public void setIdTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    public void setIdTomaGMS(Long idTomaGMS) {
        this.idTomaGMS = idTomaGMS;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setOperadorTomaGMS(Long operadorTomaGMS) {
        this.operadorTomaGMS = operadorTomaGMS;
    }

}
