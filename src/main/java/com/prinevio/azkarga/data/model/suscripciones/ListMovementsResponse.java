/*
 * Has no fields and no behaviour; only an empty constructor is declared.
 */
package com.prinevio.azkarga.data.model.suscripciones;

public class ListMovementsResponse {

    public ListMovementsResponse() {
    }
}
