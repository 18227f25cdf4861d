/*
 * Builds the request bodies for starting and finishing a recharge from a domain Charging. The
 * finish request carries the spot id and the physical socket id. The two start variants carry spot
 * id, order id, socket id, amount and kWh, and differ only in what a missing amount becomes.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.operations.RechargeFinishRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStartRequest;
import com.prinevio.azkarga.domain.model.Charging;

import unnamed.NumberFormatter;

public class ChargingMapper {

    /**
     * Spot and socket are dereferenced without checks, so both must be non-null here. This request
     * uses getIdTomaFisica, not the getId the start requests use.
     */
    public RechargeFinishRequest mapToRechargeFinishRequest(Charging charging) {

        return new RechargeFinishRequest(
                charging.getChargingSpot().getId(),
                charging.getChargingSocket().getIdTomaFisica()
        );
    }


    /**
     * A missing spot, socket, amount or kWh becomes null in the request. The amount goes through
     * parseTwoDecimals and the kWh through parseThreeDecimals.
     */
    public RechargeStartRequest mapToRechargeStartRequest(Charging charging) {

        return new RechargeStartRequest(
                charging.getChargingSpot() != null ? charging.getChargingSpot().getId() : null,
                charging.getOrderId(),
                charging.getChargingSocket() != null ? (long) charging.getChargingSocket().getId() : null,
                charging.getAmount() != null ? NumberFormatter.parseTwoDecimals(charging.getAmount().doubleValue()) : null,
                charging.getKwHRecarga() != null ? NumberFormatter.parseThreeDecimals(charging.getKwHRecarga().doubleValue()) : null
        );
    }

    /**
     * Same as the plain start request, except that a null amount becomes 0.0 instead of null.
     */
    public RechargeStartRequest mapToRechargeStartRequestPayPerUse(Charging charging) {

        return new RechargeStartRequest(
                charging.getChargingSpot() != null ? charging.getChargingSpot().getId() : null,
                charging.getOrderId(),
                charging.getChargingSocket() != null ? (long) charging.getChargingSocket().getId() : null,
                charging.getAmount() != null ? NumberFormatter.parseTwoDecimals(charging.getAmount().doubleValue()) : 0.0,
                charging.getKwHRecarga() != null ? NumberFormatter.parseThreeDecimals(charging.getKwHRecarga().doubleValue()) : null
        );
    }

}
