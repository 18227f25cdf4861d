package com.prinevio.azkarga.data.model.movements;

/** Información de los datos de la tarjeta */
public class PaymentMethodRR {

    /** Indicador de caducidad. */
    private boolean expired;
    /** Número final de la tarjeta de pago. */
    private String cardNumber;
    /** Token de la tarjeta de pago. */
    private String token;

    /**
     * The FecCaducidadTar accessors read and write the boolean expired flag, not a date. The flag
     * is false until set.
     */
    public boolean getFecCaducidadTar() { return expired; }

    public void setFecCaducidadTar(boolean expired) { this.expired = expired; }

    /**
     * The NomToken accessors map to token, and the NumFinalTarjeta accessors map to cardNumber.
     */
    public String getNomToken() { return token; }

    public void setNomToken(String token) { this.token = token; }

    public String getNumFinalTarjeta() { return cardNumber; }

    public void setNumFinalTarjeta(String numFinalTarjeta) {
        this.cardNumber = numFinalTarjeta;
    }

}
