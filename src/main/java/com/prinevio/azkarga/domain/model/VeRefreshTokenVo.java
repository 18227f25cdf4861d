/*
 * A Serializable holder for authToken, refreshToken and imei strings plus an indMantenerAbierta
 * flag. No serialVersionUID is declared, so the JVM derives one from the class shape, and changing
 * the fields breaks reading earlier serialized instances.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;

public class VeRefreshTokenVo implements Serializable {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private String authToken = "";
    /**
     * The three strings start as "" rather than null, while this Boolean has no initializer and
     * starts null. The setters accept null, so after setAuthToken(null), getAuthToken returns
     * null.
     */
    private Boolean indMantenerAbierta;
    private String refreshToken = "";
    private String imei = "";


    // Getters & Setters -----------------------------------------------------------------------------------------------
    public String getAuthToken() {
        return this.authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Boolean getIndMantenerAbierta() {
        return this.indMantenerAbierta;
    }

    public void setIndMantenerAbierta(Boolean indMantenerAbierta) {
        this.indMantenerAbierta = indMantenerAbierta;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
