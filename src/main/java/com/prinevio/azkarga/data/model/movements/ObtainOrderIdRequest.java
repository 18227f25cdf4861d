/*
 * Groups the user id, the amount and the save-card choice sent to obtain a payment order id. All
 * three are given at construction and can be replaced through the setters.
 */
package com.prinevio.azkarga.data.model.movements;

public class ObtainOrderIdRequest {

    private Long idUsuario;
    private Double importe;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean indGuardarTarjeta;

    public ObtainOrderIdRequest(Long idUsuario, Double importe, Boolean indGuardarTarjeta) {
        this.idUsuario = idUsuario;
        this.importe = importe;
        this.indGuardarTarjeta = indGuardarTarjeta;
    }

    public Long getIdUsuario() { return idUsuario; }

    public void setIdUsuario(Long idUsuario) { this.idUsuario = idUsuario; }

    public Double getImporte() { return importe; }

    public void setImporte(Double importe) { this.importe = importe; }

    public Boolean getIndGuardarTarjeta() { return indGuardarTarjeta; }

    public void setIndGuardarTarjeta(Boolean indGuardarTarjeta) { this.indGuardarTarjeta = indGuardarTarjeta; }
}
