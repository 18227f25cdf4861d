/*
 * Holds the state of a movement-history filter: eight boolean flags and an optional date range
 * kept as strings. isEmpty uses isMovementsTypeCheckboxUnchecked for the five movement-type flags,
 * then checks the balance, cardPayment and allPaymentsMethods flags and finally the dates, to tell
 * whether any filter is active. equals and hashCode cover all ten fields, so two instances with
 * the same selections compare equal. The class is Serializable.
 */
package com.prinevio.azkarga.domain.model;

import java.io.Serializable;
import java.util.Objects;

public class HistoryFilters implements Serializable {
    private boolean balance;
    private boolean cardPayment;
    private boolean allPaymentsMethods;
    private boolean vehicleCharge;
    private boolean unusedReservation;
    private boolean feePaid;
    private boolean refunds;
    private boolean allMovements;
    private String dateFrom;
    private String dateTo;

    /**
     * Sets every field to its Java default explicitly, so a new instance reports isEmpty() as
     * true.
     */
    public HistoryFilters() {
        balance = false;
        cardPayment = false;
        allPaymentsMethods = false;
        vehicleCharge = false;
        unusedReservation = false;
        feePaid = false;
        refunds = false;
        allMovements = false;
        dateFrom = null;
        dateTo = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so a subclass instance never equals a
        // HistoryFilters, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        final HistoryFilters that = (HistoryFilters) o;
        return balance == that.isBalance()
                && cardPayment == that.isCardPayment()
                && allPaymentsMethods == that.isAllPaymentsMethods()
                && vehicleCharge == that.isVehicleCharge()
                && unusedReservation == that.isUnusedReservation()
                && feePaid == that.isFeePaid()
                && refunds == that.isRefunds()
                && allMovements == that.isAllMovements()
                && Objects.equals(dateFrom, that.getDateFrom())
                && Objects.equals(dateTo, that.getDateTo());
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal instances always produce the
        // same hash code.
        return Objects.hash(
                balance,
                cardPayment,
                allPaymentsMethods,
                vehicleCharge,
                unusedReservation,
                feePaid,
                refunds,
                allMovements,
                dateFrom,
                dateTo
        );
    }

    public boolean isAllMovements() {
        return allMovements;
    }

    public boolean isAllPaymentsMethods() {
        return allPaymentsMethods;
    }

    public boolean isBalance() {
        return balance;
    }

    public boolean isCardPayment() {
        return cardPayment;
    }

    public boolean isDateFrom() {
        // True exactly when dateFrom is non-null and non-empty: an empty string fails both
        // clauses, while a whitespace-only string such as " " passes the first.
        return dateFrom != null && (!dateFrom.isEmpty() || !dateFrom.isBlank());
    }

    public boolean isDateTo() {
        return dateTo != null && (!dateTo.isEmpty() || !dateTo.isBlank());
    }

    /**
     * Returns true only when all eight flags are false and both dates are null. It tests for null
     * rather than calling isDateFrom, so a dateFrom of "" makes the filter non-empty even though
     * isDateFrom() returns false.
     */
    public boolean isEmpty() {
        if (!isMovementsTypeCheckboxUnchecked()) {
            return false;
        } else {
            if (balance || cardPayment || allPaymentsMethods) {
                return false;
            }
        }
        return dateFrom == null && dateTo == null;
    }

    public boolean isFeePaid() {
        return feePaid;
    }

    /**
     * Returns true only when none of the five movement-type flags is set. Any of the first four
     * returns false at once; otherwise the result is the negation of allMovements. For example,
     * with only refunds set the result is false.
     */
    public boolean isMovementsTypeCheckboxUnchecked() {
        if (vehicleCharge) {
            return false;
        } else if (unusedReservation) {
            return false;
        } else if (refunds) {
            return false;
        } else if (feePaid) {
            return false;
        }
        return !allMovements;
    }

    public boolean isRefunds() {
        return refunds;
    }

    public boolean isUnusedReservation() {
        return unusedReservation;
    }

    public boolean isVehicleCharge() {
        return vehicleCharge;
    }

    public void setAllMovements(final boolean allMovements) {
        this.allMovements = allMovements;
    }

    public void setAllPaymentsMethods(final boolean allPaymentsMethods) {
        this.allPaymentsMethods = allPaymentsMethods;
    }

    public void setBalance(final boolean balance) {
        this.balance = balance;
    }

    public void setCardPayment(final boolean cardPayment) {
        this.cardPayment = cardPayment;
    }

    public void setDateFrom(final String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(final String dateTo) {
        this.dateTo = dateTo;
    }

    public void setFeePaid(final boolean feePaid) {
        this.feePaid = feePaid;
    }

    public void setRefunds(final boolean refunds) {
        this.refunds = refunds;
    }

    public void setUnusedReservation(final boolean unusedReservation) {
        this.unusedReservation = unusedReservation;
    }

    public void setVehicleCharge(final boolean vehicleCharge) {
        this.vehicleCharge = vehicleCharge;
    }
}
