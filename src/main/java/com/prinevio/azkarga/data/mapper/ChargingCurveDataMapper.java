/*
 * Converts a RechargeCurveResponse into a ChargingCurve. Totals and start and end times go at the
 * top level, then one ChargingCurvePoint per curve item, with every time string parsed by
 * DateFormatter.parseDate.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.map.RechargeCurveItemResponse;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.ChargingCurve;
import com.prinevio.azkarga.domain.model.ChargingCurvePoint;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatter;

public class ChargingCurveDataMapper {

    /**
     * Keeps the input order, one point per item. An empty list gives an empty list, while a null
     * list throws NullPointerException at the loop.
     */
    private List<ChargingCurvePoint> mapList(List<RechargeCurveItemResponse> list){
        List<ChargingCurvePoint> chargingCurvePointList = new ArrayList<>();
        for(RechargeCurveItemResponse r : list){
            ChargingCurvePoint c = new ChargingCurvePoint();
            c.setConsumption(r.getInstKwhConsumed());
            c.setTime(DateFormatter.parseDate(r.getStartTimeCurve()));
            chargingCurvePointList.add(c);
        }
        return chargingCurvePointList;
    }

    public ChargingCurve map(RechargeCurveResponse response){
        ChargingCurve chargingCurve = new ChargingCurve();
        // Attaches a new, empty Charging rather than leaving it null; nothing from the response
        // fills it.
        chargingCurve.setCharging(new Charging());
        chargingCurve.setConsumption(response.getKwhConsumed());
        chargingCurve.setStartAt(DateFormatter.parseDate(response.getStartTime()));
        chargingCurve.setEndAt(DateFormatter.parseDate(response.getEndTime()));
        chargingCurve.setChargingCurvePoints(mapList(response.getListRechargeCurve()));
        return chargingCurve;
    }

}
