/*
 * Maps history filters into the two request shapes used to query movements, and maps the movement
 * list response into HistoryItem rows. Both filter mappers take the payment method from
 * getPaymentMethodId. When the movement-type checkbox is unchecked, both blank the four
 * movement-type flags: mapToRepository sends "S" or null, and mapToRepositoryEva sends booleans.
 * mapToView walks each record, reading optional recharge, customer and payment data with null
 * checks, and turns the type description into an EventType ordinal.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.CheckHistoryRequest;
import com.prinevio.azkarga.data.model.movements.MiPrinevioMovement;
import com.prinevio.azkarga.data.model.movements.MovementEva;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.domain.model.EventType;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.azkarga.domain.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatter;

public class HistoryDataMapper {
    private static final String YES = "S";
    /**
     * These descriptions are matched exactly, including the accented Ó in two of them; any other
     * spelling, case or accent falls to UNDEFINED.
     */
    private static final String RESERVA_MOVTO = "RESERVA";
    private static final String RECARGA_MOVTO = "RECARGA";
    private static final String SALDO_MOVTO = "SALDO";
    private static final String DEVOLUCION_MOVTO = "DEVOLUCIÓN";
    private static final String SUSCRIPCION_MOVTO = "SUSCRIPCIÓN";
    private static final String SOLICITUD_MOVTO = "SOLICITUD";
    /**
     * Payment method ids returned by getPaymentMethodId.
     */
    private static final int PURSE = 1;
    private static final int PAY_PER_USE = 2;

    /**
     * Only true is encoded, as YES; false becomes null rather than a separate "no" value.
     */
    private String getStringFromBoolean(boolean value) {
        if (value) {
            return YES;
        }
        return null;
    }

    /**
     * Returns an ordinal, so the int values follow the declaration order of EventType. A null type
     * string throws NullPointerException in the String switch.
     */
    private int mapToViewType(String type) {
        switch (type) {
            case RESERVA_MOVTO:
                return EventType.RESERVATION_CANCELLED.ordinal();
            case RECARGA_MOVTO:
                return EventType.CHARGING_FINISHED.ordinal();
            case SALDO_MOVTO:
                return EventType.TOP_UP.ordinal();
            case DEVOLUCION_MOVTO:
                return EventType.CASHBACK.ordinal();
            case SUSCRIPCION_MOVTO:
                return EventType.CUOTA.ordinal();
            case SOLICITUD_MOVTO:
                return EventType.REQUEST_MOVEMENT.ordinal();
            default:
                return EventType.UNDEFINED.ordinal();
        }
    }

    /**
     * A method is picked only when exactly one box is ticked: balance alone gives 1, card alone
     * gives 2, and both or neither give null.
     */
    public Integer getPaymentMethodId(boolean useBalance, boolean usePrepaidCard) {
        if (useBalance && !usePrepaidCard) {
            return PURSE;
        }

        if (!useBalance && usePrepaidCard) {
            return PAY_PER_USE;
        }

        return null;
    }

    /**
     * Example: with the checkbox unchecked, all four type fields are null whatever the filters
     * say. Otherwise refunds true and feePaid false give "S" and null. Dates pass through
     * unchanged.
     */
    public CheckHistoryRequest mapToRepository(Long numContrato, int currentPage, HistoryFilters filters) {
        return new CheckHistoryRequest(
                numContrato,
                currentPage,
                getPaymentMethodId(filters.isBalance(), filters.isCardPayment()),
                filters.isMovementsTypeCheckboxUnchecked() ? null: getStringFromBoolean(filters.isRefunds()),
                filters.isMovementsTypeCheckboxUnchecked() ? null: getStringFromBoolean(filters.isUnusedReservation()),
                filters.isMovementsTypeCheckboxUnchecked() ? null: getStringFromBoolean(filters.isFeePaid()),
                filters.isMovementsTypeCheckboxUnchecked() ? null: getStringFromBoolean(filters.isVehicleCharge()),
                filters.getDateFrom(),
                filters.getDateTo()
        );
    }

    /**
     * Follows the same rules as mapToRepository, except that an unchecked checkbox gives false
     * instead of null and the flags stay booleans instead of "S".
     */
    public MovementsListEvaRequest mapToRepositoryEva(int currentPage, HistoryFilters filters) {
        return new MovementsListEvaRequest(
                currentPage,
                getPaymentMethodId(filters.isBalance(), filters.isCardPayment()),
                (filters.isMovementsTypeCheckboxUnchecked()) ? false : filters.isRefunds(),
                (filters.isMovementsTypeCheckboxUnchecked()) ? false : filters.isUnusedReservation(),
                (filters.isMovementsTypeCheckboxUnchecked()) ? false : filters.isFeePaid(),
                (filters.isMovementsTypeCheckboxUnchecked()) ? false : filters.isVehicleCharge(),
                filters.getDateFrom(),
                filters.getDateTo()
        );
    }

    /**
     * getRecordList() must be non-null, and so must each record's getType(). The response's total
     * record count is repeated on every item.
     */
    public List<HistoryItem> mapToView(MovementsListEvaResponse repoMovements) {
        List<HistoryItem> viewMovements = new ArrayList<>();
        for (MovementEva repoMovement : repoMovements.getRecordList()) {
            Long idRecarga = null;
            String idSesion = null;
            Double consumoRecarga = null;

            // The recharge id, session id and kWh stay null for movements without a recharge.
            if (repoMovement.getRecharge() != null) {
                idRecarga = repoMovement.getRecharge().getRechargeId();
                idSesion = repoMovement.getRecharge().getSessionId();
                consumoRecarga = repoMovement.getRecharge().getKwhConsumed();
            }
            // Falls back to "" as soon as any link from customer through profile and contract to
            // company is null; planName below does the same down to the plan's name.
            String company =
                    repoMovement.getCustomer() != null &&
                            repoMovement.getCustomer().getUserProfile() != null &&
                            repoMovement.getCustomer().getUserProfile().getContract() != null &&
                            repoMovement.getCustomer().getUserProfile().getContract().getCompany() != null
                            ? repoMovement.getCustomer().getUserProfile().getContract().getCompany()
                            : "";
            String planName =
                    repoMovement.getCustomer() != null &&
                            repoMovement.getCustomer().getUserProfile() != null &&
                            repoMovement.getCustomer().getUserProfile().getContract() != null &&
                            repoMovement.getCustomer().getUserProfile().getContract().getPlan() != null &&
                            repoMovement.getCustomer().getUserProfile().getContract().getPlan().getName() != null
                            ? repoMovement.getCustomer().getUserProfile().getContract().getPlan().getName()
                            : "";
            // Handed to the item exactly as returned, null included.
            MiPrinevioMovement miPrinevioMovement =
                    repoMovement.getMiPrinevioMovement() != null
                            ? repoMovement.getMiPrinevioMovement()
                            : null;
            // Arguments are positional. The null entries, the "" and the trailing false are the
            // same for every item. finalMovementsPrice is read as a field and converted with
            // Double.valueOf, and the front payment code is null when there is no payment method.
            HistoryItem item = new HistoryItem(
                    null,
                    mapToViewType(repoMovement.getType().getDescription()),
                    DateFormatter.format(repoMovement.getMovementDate()),
                    null,
                    repoMovements.getTotalRecords(),
                    idRecarga,
                    consumoRecarga,
                    idSesion,
                    repoMovement.getInvoiceNumber(),
                    repoMovement.getTicketNumber(),
                    repoMovement.getMovementId(),
                    repoMovement.getContractCode(),
                    repoMovement.getFinalPrice(),
                    Double.valueOf(repoMovement.finalMovementsPrice),
                    null,
                    "",
                    repoMovement.getPaymentMethod() != null ? repoMovement.getPaymentMethod().getFrontPaymentCode() : null,
                    company,
                    planName,
                    miPrinevioMovement,
                    false
            );
            viewMovements.add(item);
        }
        return viewMovements;
    }
}
