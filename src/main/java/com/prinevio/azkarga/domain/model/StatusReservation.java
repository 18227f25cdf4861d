/*
 * A mutable pair of a description string and an Integer statusCode. Nothing ties one to the other
 * or validates either.
 */
package com.prinevio.azkarga.domain.model;

public class StatusReservation {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private String description;
    /**
     * statusCode is a boxed Integer, so == compares references. Two separately boxed 200 values
     * may not be ==, while equals compares by value.
     */
    private Integer statusCode;


    // Getters & Setters -----------------------------------------------------------------------------------------------
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
