/*
 * Carries an auth token and a user id as a plain mutable holder; both stay null until their
 * setters are called.
 */
package com.prinevio.azkarga.data.model.user;

public class CheckUserDataRequest {
    private String authToken;
    private Long idUsuario;

    public String getAuthToken() {
        return authToken;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }
}
