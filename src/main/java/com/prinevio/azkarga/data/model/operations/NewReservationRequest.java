package com.prinevio.azkarga.data.model.operations;

/**
 * POJO class for a new reservation request
 */
public class NewReservationRequest {

    private Long idCupr;

    /**
     * Only the four-argument constructor sets this; the three-argument one leaves it null.
     */
    private String idPedido;

    private Long idTomaFisica;

    private Long idUsuario;

    public Long getIdCupr() {
        return idCupr;
    }

    public String getIdPedido() {
        return idPedido;
    }

    public Long getIdTomaFisica() {
        return idTomaFisica;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdCupr(Long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdPedido(String idPedido) {
        this.idPedido = idPedido;
    }

    public void setIdTomaFisica(Long idTomaFisica) {
        this.idTomaFisica = idTomaFisica;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     *
     * @param idUsuario User id
     * @param idCupr Charge point id
     * @param idTomaFisica Physical Socket id
     */
    public NewReservationRequest(Long idUsuario, Long idCupr, Long idTomaFisica) {

        this.idUsuario = idUsuario;
        this.idCupr = idCupr;
        this.idTomaFisica = idTomaFisica;

    }

    /**
     *
     * @param idUsuario User id
     * @param idCupr Charge point id
     * @param idTomaFisica Physical Socket id
     * @param idPedido Order id
     */
    public NewReservationRequest(Long idUsuario, Long idCupr, Long idTomaFisica, String idPedido) {

        this.idUsuario = idUsuario;
        this.idCupr = idCupr;
        this.idTomaFisica = idTomaFisica;
        this.idPedido = idPedido;

    }


}
