package com.prinevio.azkarga.data.model.user;

public class CheckRefundCompletedRequest {
    private Long idUsuario;

    public CheckRefundCompletedRequest(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }
}
