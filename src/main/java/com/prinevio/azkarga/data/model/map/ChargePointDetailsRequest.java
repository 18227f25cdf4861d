/*
 * Identifies a charge point by idCupr and a user by idUsuario, together with an indInteroperable
 * flag, for a details request. All three fields are boxed types, so each may be null; the
 * constructor stores whatever it receives, and a null from getIndInteroperable() throws
 * NullPointerException if unboxed into a boolean.
 */
package com.prinevio.azkarga.data.model.map;

public class ChargePointDetailsRequest {
    private Long idCupr;
    private Long idUsuario;
    private Boolean indInteroperable;


    public ChargePointDetailsRequest(Long idCupr, Long idUsuario, Boolean indInteroperable) {
        this.idCupr = idCupr;
        this.idUsuario = idUsuario;
        this.indInteroperable = indInteroperable;
    }

    public Long getIdCupr() {
        return idCupr;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public Boolean getIndInteroperable() {
        return indInteroperable;
    }

    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setIndInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }
}
