package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a route stage ends.
 */
public class DestinationWrapper implements Serializable {

    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
