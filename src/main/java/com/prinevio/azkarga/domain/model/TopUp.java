/*
 * A three-field bean holding a Long idUsuario, a Double importe and a Boolean indGuardarTarjeta,
 * with plain accessors and no checks.
 */
package com.prinevio.azkarga.domain.model;

public class TopUp {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private Long idUsuario;
    /**
     * importe is a binary Double, unlike the BigDecimal coste fields elsewhere in this package:
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double importe;
    /**
     * A boxed Boolean that is null until set. Using it directly in an if condition while null
     * throws NullPointerException.
     */
    private Boolean indGuardarTarjeta;

    // Getters & Setters -----------------------------------------------------------------------------------------------
    public Long getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Double getImporte() {
        return this.importe;
    }

    public void setImporte(Double importe) {
        this.importe = importe;
    }

    public Boolean getIndGuardarTarjeta() {
        return this.indGuardarTarjeta;
    }

    public void setIndGuardarTarjeta(Boolean indGuardarTarjeta) {
        this.indGuardarTarjeta = indGuardarTarjeta;
    }

}
