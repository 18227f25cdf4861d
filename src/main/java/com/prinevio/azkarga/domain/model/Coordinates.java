/*
 * Holds a latitude and longitude bounding box as four boxed bounds, each null until its setter
 * runs; as the class is Serializable, every field must stay a serializable type.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class Coordinates implements Serializable {

    /**
     * No check keeps a maximum above its minimum; values are stored exactly as given.
     */
    private Double latitudeMax;
    private Double latitudeMin;
    private Double longitudeMax;
    private Double longitudeMin;

    public Double getLatitudeMax() {
        return latitudeMax;
    }

    public Double getLatitudeMin() {
        return latitudeMin;
    }

    public Double getLongitudeMax() {
        return longitudeMax;
    }

    public Double getLongitudeMin() {
        return longitudeMin;
    }

    public void setLatitudeMax(Double latitudeMax) {
        this.latitudeMax = latitudeMax;
    }

    public void setLatitudeMin(Double latitudeMin) {
        this.latitudeMin = latitudeMin;
    }

    public void setLongitudeMax(Double longitudeMax) {
        this.longitudeMax = longitudeMax;
    }

    public void setLongitudeMin(Double longitudeMin) {
        this.longitudeMin = longitudeMin;
    }
}
