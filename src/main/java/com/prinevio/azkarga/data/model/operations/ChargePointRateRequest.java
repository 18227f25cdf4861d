/*
 * Request body carrying an idCupr and an indInteroperable value, both set by the constructor.
 */
package com.prinevio.azkarga.data.model.operations;

public class ChargePointRateRequest {

    private Long idCupr;
    /**
     * A boxed Boolean, so null can be stored alongside true and false; unboxing the getter's null
     * result to boolean throws NullPointerException.
     */
    private Boolean indInteroperable;

    public ChargePointRateRequest(Long idCupr, Boolean indInteroperable) {
        this.idCupr = idCupr;
        this.indInteroperable = indInteroperable;
    }

    public Long getIdCupr() {
        return idCupr;
    }

    public Boolean getIndInteroperable() {
        return indInteroperable;
    }

    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIndInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }
}
