/*
 * Holds one account movement, the element type of CheckHistoryResponse's list. It carries several
 * ids, the timestamp fechaHora, the amounts importe, iva and saldoRestante, the payment method,
 * the invoice number and an error flag. Its type is the nested TipoMovto enum, which Gson maps
 * from the JSON strings "1" to "6".
 */
package com.prinevio.azkarga.data.model.movements;

import com.google.gson.annotations.SerializedName;

/**
 * MovementRR
 *
 *
 */

public class MovementRR {

    private String codContrato;
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    private Boolean errorCobro;
    /**
     * The timestamp is held as a Long, unlike the String dates used by CheckHistoryRequest; this
     * class fixes no unit for it.
     */
    private Long fechaHora;
    private Long idCupr;
    private Long idMovimiento;
    private Long idRecarga;
    private Long idReserva;
    private String idSesion;
    private Long idTarjetaPago;
    private TipoMovto idTipoMovto;
    private Long idUsuario;
    private Double importe;
    /**
     * Primitive double, so it reads 0 when unset. getIva boxes it into a Double that is never
     * null, unlike the other numeric getters, which can return null.
     */
    private double iva;
    private String metodoPago;
    private String numFactura;
    private Double saldoRestante;

    public String getCodContrato() {
        return codContrato;
    }

    public Boolean getErrorCobro() {
        return errorCobro;
    }

    public Long getFechaHora() {
        return fechaHora;
    }

    public Long getIdCupr() {
        return idCupr;
    }

    public Long getIdMovimiento() {
        return idMovimiento;
    }

    public Long getIdRecarga() {
        return idRecarga;
    }

    public Long getIdReserva() {
        return idReserva;
    }

    public String getIdSesion() {
        return idSesion;
    }

    public Long getIdTarjetaPago() {
        return idTarjetaPago;
    }

    public TipoMovto getIdTipoMovto() {
        return idTipoMovto;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public Double getImporte() {
        return importe;
    }

    public Double getIva() {
        return iva;
    }

    public String getMetodoPago() {
        return metodoPago;
    }

    public String getNumFactura() {
        return numFactura;
    }

    public Double getSaldoRestante() {
        return saldoRestante;
    }

    public void setCodContrato(String codContrato) {
        this.codContrato = codContrato;
    }

    public void setErrorCobro(Boolean errorCobro) {
        this.errorCobro = errorCobro;
    }

    public void setFechaHora(Long fecHorMovimiento) {
        this.fechaHora = fecHorMovimiento;
    }

    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdMovimiento(Long idMovimiento) {
        this.idMovimiento = idMovimiento;
    }

    public void setIdRecarga(Long idRecarga) {
        this.idRecarga = idRecarga;
    }

    public void setIdReserva(Long idReserva) {
        this.idReserva = idReserva;
    }

    public void setIdSesion(String idSesion) {
        this.idSesion = idSesion;
    }

    public void setIdTarjetaPago(Long idTarjetaPago) {
        this.idTarjetaPago = idTarjetaPago;
    }

    public void setIdTipoMovto(TipoMovto idTipoMovto) {
        this.idTipoMovto = idTipoMovto;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setImporte(Double importe) {
        this.importe = importe;
    }

    public void setIva(double iva) {
        this.iva = iva;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setNumFactura(String numFactura) {
        this.numFactura = numFactura;
    }

    public void setSaldoRestante(Double saldoRestante) {
        this.saldoRestante = saldoRestante;
    }

    public enum TipoMovto {
        /**
         * Gson maps by these serialized names, not by position, so reordering the constants
         * changes ordinal() but not which JSON value selects each one.
         */
        @SerializedName("1")
        SALDO("1"),
        @SerializedName("2")
        RECARGA("2"),
        @SerializedName("3")
        RESERVA("3"),
        @SerializedName("4")
        UNDEFINED("4"),
        @SerializedName("5")
        SOLICITUD("5"),
        @SerializedName("6")
        DEVOLUCION("6");

        /**
         * Holds the same code as the constant's serialized name, in a package-private field with
         * no getter.
         */
        final String id;

        private TipoMovto(String id) {
            this.id = id;
        }
    }
}
