/*
 * Holds an order reference with its contract number and, optionally, an amount and a
 * PaymentMethod.
 */
package com.prinevio.azkarga.domain.model;

public class OrderNumber {

    private PaymentMethod paymentMethod;
    private String orderNumber;
    /**
     * Long and Double are wrappers, so both fields may be null, and unboxing them then throws
     * NullPointerException.
     */
    private Long contractNumber;
    private Double amount;

    /**
     * Leaves paymentMethod and amount null, so getAmount and getPaymentMethod return null for
     * objects built this way.
     */
    public OrderNumber(String orderNumber, Long contractNumber) {
        this.orderNumber = orderNumber;
        this.contractNumber = contractNumber;
    }

    /**
     * Takes the amount first and the two identifiers last, whereas the two-argument constructor
     * leads with the order number.
     */
    public OrderNumber(Double amount, PaymentMethod paymentMethod, String orderNumber, Long contractNumber) {
        this.paymentMethod = paymentMethod;
        this.orderNumber = orderNumber;
        this.contractNumber = contractNumber;
        this.amount = amount;
    }

    public Double getAmount() {
        return amount;
    }

    public Long getContractNumber() {
        return contractNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setContractNumber(Long contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
