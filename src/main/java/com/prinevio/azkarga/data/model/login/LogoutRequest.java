package com.prinevio.azkarga.data.model.login;

public class LogoutRequest {
    private String idUsuario;

    public LogoutRequest(Long idUsuario) {
        this.idUsuario = String.valueOf(idUsuario);
    }

    public LogoutRequest(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getIdUsuario() {
        return idUsuario;
    }
}
