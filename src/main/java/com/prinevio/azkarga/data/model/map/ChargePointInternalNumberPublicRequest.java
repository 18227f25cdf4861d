/*
 * Carries numInterno and the indInteroperable flag, both given to the single constructor and
 * replaceable later through setters; no value is checked, so either may be null.
 */
package com.prinevio.azkarga.data.model.map;

/**
 * POJO class carrying a charge point's internal number for a request
 */
public class ChargePointInternalNumberPublicRequest {

    private String numInterno;
    /**
     * Boxed Boolean, so a null flag reaches callers of getIndInteroperable as null rather than
     * false.
     */
    private Boolean indInteroperable;

    public ChargePointInternalNumberPublicRequest(String numInterno, Boolean indInteroperable) {
        this.numInterno = numInterno;
        this.indInteroperable = indInteroperable;
    }

    public Boolean getIndInteroperable() {
        return indInteroperable;
    }

    public String getNumInterno() {
        return numInterno;
    }

    public void setIndInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    public void setNumInterno(String numInterno) {
        this.numInterno = numInterno;
    }
}
