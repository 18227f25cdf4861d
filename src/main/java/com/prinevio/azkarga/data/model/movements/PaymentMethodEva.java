/*
 * Wraps a single frontPaymentCode string behind a plain getter and setter.
 */
package com.prinevio.azkarga.data.model.movements;

public class PaymentMethodEva {

    private String frontPaymentCode;

    public String getFrontPaymentCode() {
        return frontPaymentCode;
    }

    public void setFrontPaymentCode(String frontPaymentCode) {
        this.frontPaymentCode = frontPaymentCode;
    }
}
