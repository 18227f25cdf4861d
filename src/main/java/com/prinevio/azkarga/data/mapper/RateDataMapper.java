/*
 * Converts charge-point rate responses into Rate objects, either as a plain list or by attaching
 * them to the sockets of a charging spot. Both paths go through map(ChargePointRateResponse),
 * which copies prices, discount fields and promotion text.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.operations.ChargePointRateResponse;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.Rate;

import java.util.ArrayList;
import java.util.List;

public class RateDataMapper {

    /**
     * The list must be non-null; the output keeps the input order.
     */
    public List<Rate> map(List<ChargePointRateResponse> chargePointRateResponseList) {
        List<Rate> rateList = new ArrayList<>();
        for (ChargePointRateResponse response : chargePointRateResponseList) {
            rateList.add(map(response));
        }
        return rateList;
    }

    /**
     * Rates are matched to sockets only by position, and only when the socket count equals the
     * response count. With 3 sockets and 3 responses, socket i gets the rate of response i; with 2
     * sockets and 3 responses, every socket is left unchanged. A null list also leaves the spot as
     * it was, and the same spot object is returned.
     */
    public ChargingSpot mapRateinSockets(ChargingSpot chargingSpot, List<ChargePointRateResponse> chargePointRateResponsesList) {
        if (chargePointRateResponsesList != null) {
            for (int i = 0; i < chargePointRateResponsesList.size(); i++) {
                if (chargingSpot.getSockets().size() == chargePointRateResponsesList.size()) {
                    chargingSpot.getSockets().get(i).setRate(map(chargePointRateResponsesList.get(i)));
                }
            }
        }
        return chargingSpot;
    }

    public Rate map(ChargePointRateResponse response) {
        Rate rate = new Rate();
        rate.setId(response.getIdTomaFisica());
        // The reservation price, kWh price, both discounted prices and the maximum recharge amount
        // are read with doubleValue, so each must be non-null in the response.
        rate.setReservation(response.getPrecioReserva().doubleValue());
        rate.setConsumption(response.getPrecioKwh().doubleValue());
        rate.setPrecioKwhDescuento(response.getPrecioKwhDescuento().doubleValue());
        rate.setDescuentoPorcentaje(response.getDescuentoPorcentaje());
        rate.setDescuentoReservaPorcentaje(response.getDescuentoReservaPorcentaje());
        rate.setPrecioKwhTxt(response.getPrecioKwhTxt());
        rate.setPrecioReservaDescuento(response.getPrecioReservaDescuento().doubleValue());
        rate.setPrecioReservaTxt(response.getPrecioReservaTxt());
        rate.setFechaDescIni(response.getFechaDescIni());
        rate.setFechaDescFin(response.getFechaDescFin());
        rate.setIdPromocion(response.getIdPromocion());
        // A missing promotion description or promotion name becomes an empty string, so the Rate
        // holds no null text for either.
        rate.setPromotionDesc(response.getPromotionDesc() == null ? "" : response.getPromotionDesc());
        // The promotion end text is also emptied when it holds the literal word "null", so a
        // response carrying "null" gives "".
        rate.setPromActivaHasta((response.getPromoActivaHasta() == null || response.getPromoActivaHasta().equals("null")) ? "" : response.getPromoActivaHasta());
        rate.setImporteMaxRecarga(response.getImporteMaxRecarga().doubleValue());
        rate.setNombrePromocion(response.getNombrePromocion() != null ? response.getNombrePromocion() : "");
        return rate;
    }
}
