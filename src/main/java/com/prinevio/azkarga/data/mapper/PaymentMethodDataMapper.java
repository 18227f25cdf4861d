/*
 * Builds a domain PaymentMethod from a server payment-method message, adding a masked card number
 * for display.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.domain.model.PaymentMethod;

public class PaymentMethodDataMapper {
    /**
     * Prefixed to the card's final digits, so "1234" is shown as "**** **** **** 1234".
     */
    private static final String CREDIT_CARD_MASK = "**** **** **** ";

    public PaymentMethod mapToView(PaymentMethodRR entity) {
        // An empty token name is passed on as null, the same as a missing one.
        return new PaymentMethod(
                entity.getNomToken() != null && !entity.getNomToken().isEmpty() ? entity.getNomToken() : null,
                entity.getNumFinalTarjeta(),
                Boolean.valueOf(entity.getFecCaducidadTar()),
                CREDIT_CARD_MASK + entity.getNumFinalTarjeta());
    }
}
