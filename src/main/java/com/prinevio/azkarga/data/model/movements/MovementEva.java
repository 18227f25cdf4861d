/*
 * Describes one movement in the history: its id, date, contract, prices, invoice and ticket
 * numbers, customer, payment method, type, and the reservation or recharge it refers to. A
 * recharge can arrive in any of three fields. getRecharge merges them by returning the first one
 * that is set, so callers get a single recharge without knowing which field held it.
 */
package com.prinevio.azkarga.data.model.movements;

public class MovementEva {

    private String contractCode;
    private CustomerHistoryEva customer;
    /**
     * Public primitive field with no accessor; it reads 0 when unset, unlike finalPrice, which is
     * a Double and stays null.
     */
    public double finalMovementsPrice;
    private Double finalPrice;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean issuesInvoice;
    private MiPrinevioMovement miPrinevioMovement;
    private String movementDate;
    private Integer movementId;
    private String invoiceNumber;
    private PaymentMethodEva paymentMethod;
    private RechargeEva recharge;
    /**
     * These two fields have setters but no getters of their own; they are read only through
     * getRecharge.
     */
    private RechargeEva rechargeConsumed;
    private RechargeEva rechargeIop;
    private ReservationEva reservation;
    private String ticketNumber;
    private TypeEva type;

    public String getContractCode() {
        return contractCode;
    }

    public CustomerHistoryEva getCustomer() {
        return customer;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Boolean getIssuesInvoice() {
        return issuesInvoice;
    }

    public MiPrinevioMovement getMiPrinevioMovement() {
        return miPrinevioMovement;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public Integer getMovementId() {
        return movementId;
    }

    public PaymentMethodEva getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Checks in a fixed priority: recharge first, then rechargeConsumed, then rechargeIop. For
     * example, with recharge null and both others set, the rechargeConsumed object is returned and
     * rechargeIop is ignored. If all three are null, the result is null.
     */
    public RechargeEva getRecharge() {
        if (recharge != null) {
            return recharge;
        }
        if (rechargeConsumed != null) {
            return rechargeConsumed;
        }
        return rechargeIop;
    }

    public ReservationEva getReservation() {
        return reservation;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public TypeEva getType() {
        return type;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setCustomer(CustomerHistoryEva customer) {
        this.customer = customer;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setIssuesInvoice(Boolean issuesInvoice) {
        this.issuesInvoice = issuesInvoice;
    }

    public void setMiPrinevioMovement(MiPrinevioMovement miPrinevioMovement) {
        this.miPrinevioMovement = miPrinevioMovement;
    }

    public void setMovementDate(String movementDate) {
        this.movementDate = movementDate;
    }

    public void setMovementId(Integer movementId) {
        this.movementId = movementId;
    }

    public void setPaymentMethod(PaymentMethodEva paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setRecharge(RechargeEva recharge) {
        this.recharge = recharge;
    }

    public void setRechargeConsumed(RechargeEva rechargeConsumed) {
        this.rechargeConsumed = rechargeConsumed;
    }

    public void setRechargeIop(RechargeEva rechargeIop) {
        this.rechargeIop = rechargeIop;
    }

    public void setReservation(ReservationEva reservation) {
        this.reservation = reservation;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setType(TypeEva type) {
        this.type = type;
    }
}
