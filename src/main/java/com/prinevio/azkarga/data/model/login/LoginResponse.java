/*
 * Carries the result of a login: the access and refresh tokens, the user id and whether
 * authentication succeeded, all readable and writable through plain getters and setters.
 */
package com.prinevio.azkarga.data.model.login;

/**
 * LoginResponse
 * Parse response from login service
 *
 *
 */

public class LoginResponse {

    /**
     * Both token fields start as empty strings, so their getters return an empty string rather
     * than null when no value was set.
     */
    private String authToken = "";
    private Long idUsuario;
    private String refreshToken = "";
    private boolean autenticado;

    public String getAuthToken() {
        return authToken;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isAutenticado() {
        return autenticado;
    }

    public void setAutenticado(boolean autenticado) {
        this.autenticado = autenticado;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
