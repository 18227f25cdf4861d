/*
 * Carries a charge point's serial number with the indInteroperable flag, both set by the
 * constructor and changeable through setters; the flag is a primitive boolean, so it is always
 * true or false, never null.
 */
package com.prinevio.azkarga.data.model.map;

public class ChargePointCoordinatesSerialRequest {
    private String numSerie;
    private boolean indInteroperable;

    public ChargePointCoordinatesSerialRequest(String numSerie, boolean indInteroperable) {
        this.numSerie = numSerie;
        this.indInteroperable = indInteroperable;
    }

    public String getNumSerie() {
        return numSerie;
    }

    public boolean isIndInteroperable() {
        return indInteroperable;
    }

    public void setIndInteroperable(boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }

    public void setNumSerie(String numSerie) {
        this.numSerie = numSerie;
    }
}
