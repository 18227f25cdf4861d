/*
 * A plain mutable holder, with no Gson annotations and not Serializable. It pairs LatLng points
 * for origin and destination with their string forms, along with several car strings and start and
 * end charge percentages. Each setter writes exactly one field, so nothing keeps a LatLng and its
 * matching string in step; a caller that changes one must set the other too.
 */
package com.prinevio.azkarga.domain.model;

import com.google.android.gms.maps.model.LatLng;

public class RouteWrapper {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private String aliasCar;
    private String brandCar;
    /**
     * LatLng's latitude and longitude are final fields, so a stored point cannot change in place.
     * Moving the destination means calling setDestination with a new LatLng.
     */
    private LatLng destination;
    private String destinationString;
    private String editionCar;
    /**
     * The percentages are boxed Floats with no range check, so 120f or -5f is stored as given.
     * Converting 79.6f with Float.intValue truncates it to 79, so a caller that needs a whole
     * number must round explicitly.
     */
    private Float endChargePercentage;
    /**
     * idCar is a String, not a number, so values are compared with equals and not by numeric
     * order.
     */
    private String idCar;
    private String modelCar;
    private LatLng origin;
    private String originString;
    /**
     * Null until set; unboxing it into a primitive float while null throws NullPointerException.
     */
    private Float startChargePercentage;


    // Getters & Setters -----------------------------------------------------------------------------------------------
    public String getAliasCar() {
        return this.aliasCar;
    }

    public void setAliasCar(String aliasCar) {
        this.aliasCar = aliasCar;
    }

    public String getBrandCar() {
        return this.brandCar;
    }

    public void setBrandCar(String brandCar) {
        this.brandCar = brandCar;
    }

    public LatLng getDestination() {
        return this.destination;
    }

    public void setDestination(LatLng destination) {
        this.destination = destination;
    }

    public String getDestinationString() {
        return this.destinationString;
    }

    public void setDestinationString(String destinationString) {
        this.destinationString = destinationString;
    }

    public String getEditionCar() {
        return this.editionCar;
    }

    public void setEditionCar(String editionCar) {
        this.editionCar = editionCar;
    }

    public Float getEndChargePercentage() {
        return this.endChargePercentage;
    }

    public void setEndChargePercentage(Float endChargePercentage) {
        this.endChargePercentage = endChargePercentage;
    }

    public String getIdCar() {
        return this.idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public String getModelCar() {
        return this.modelCar;
    }

    public void setModelCar(String modelCar) {
        this.modelCar = modelCar;
    }

    public LatLng getOrigin() {
        return this.origin;
    }

    public void setOrigin(LatLng origin) {
        this.origin = origin;
    }

    public String getOriginString() {
        return this.originString;
    }

    public void setOriginString(String originString) {
        this.originString = originString;
    }

    public Float getStartChargePercentage() {
        return this.startChargePercentage;
    }

    public void setStartChargePercentage(Float startChargePercentage) {
        this.startChargePercentage = startChargePercentage;
    }
}
