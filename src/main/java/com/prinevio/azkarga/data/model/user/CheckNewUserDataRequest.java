/*
 * Carries an auth token and a boxed Long user id as a plain request body; either stays null until
 * its setter is called.
 */
package com.prinevio.azkarga.data.model.user;

public class CheckNewUserDataRequest {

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

    private String authToken;

    private Long idUsuario;
}
