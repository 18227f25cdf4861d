/*
 * Turns grouped charge point summaries into map markers. mapMarker chooses one state from the
 * group's per-state counts by a fixed priority, then fills in a constant id, the socket count and
 * the group's coordinates. mapMarkers calls mapMarker once per group, or twice for groups of more
 * than two sockets. Between those two calls it changes socketNum and latitude on the response
 * object itself, so the input list is modified.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.domain.model.ChargingSpotSituation;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.ArrayList;
import java.util.List;

public class GroupedChargePointsDataMapper {

    public ChargingSpotMarker mapMarker(GroupedChargePointsResponse groupedChargePointsResponse) {
        ChargingSpotMarker chargingSpotMapMarker = new ChargingSpotMarker();
        int socketNum = groupedChargePointsResponse.getSocketNum();
        // All six flags start false, so only the branch chosen below turns one of them on.
        chargingSpotMapMarker.setAvailable(false);
        chargingSpotMapMarker.setBusy(false);
        chargingSpotMapMarker.setReserved(false);
        chargingSpotMapMarker.setSoon(false);
        chargingSpotMapMarker.setNoOperable(false);
        chargingSpotMapMarker.setOutOfService(false);

        // The first count above zero wins, in the order available, occupied, reserved, under
        // construction. The == socketNum half only matters when the count is not positive and
        // equals socketNum. For example, socketNum 0 with available 0 takes this first branch.
        // Another example: available 0, occupied 2, reserved 1 gives an occupied marker with rolPR
        // "P".
        if (groupedChargePointsResponse.getAvailable() == socketNum || groupedChargePointsResponse.getAvailable() > 0) {
            chargingSpotMapMarker.setAvailable(true);
            chargingSpotMapMarker.setStatus(ChargingSpotStatusCode.AVAILABLE);
            chargingSpotMapMarker.setRolPR("P");
        } else if (groupedChargePointsResponse.getOccupied() == socketNum || groupedChargePointsResponse.getOccupied() > 0) {
            chargingSpotMapMarker.setBusy(true);
            chargingSpotMapMarker.setStatus(ChargingSpotStatusCode.OCCUPIED);
            chargingSpotMapMarker.setRolPR("P");
        } else if (groupedChargePointsResponse.getReserved() == socketNum || groupedChargePointsResponse.getReserved() > 0) {
            chargingSpotMapMarker.setReserved(true);
            chargingSpotMapMarker.setStatus(ChargingSpotStatusCode.RESERVED);
            chargingSpotMapMarker.setRolPR("P");
        } else if (groupedChargePointsResponse.getUnderConstruction() == socketNum || groupedChargePointsResponse.getUnderConstruction() > 0) {
            chargingSpotMapMarker.setSoon(true);
            chargingSpotMapMarker.setSituation(ChargingSpotSituation.ASOCIADO);
            chargingSpotMapMarker.setRolPR("N");
        } else {
            chargingSpotMapMarker.setOutOfService(true);
            chargingSpotMapMarker.setStatus(ChargingSpotStatusCode.OUT_OF_SERVICE);
            chargingSpotMapMarker.setRolPR("N");
        }

        // Every grouped marker gets this same fixed id, and idPr copies it, so ids do not tell
        // groups apart.
        chargingSpotMapMarker.setId(999999999L);
        chargingSpotMapMarker.setIdPr(chargingSpotMapMarker.getId());
        chargingSpotMapMarker.setIndInteroperable(false);
        chargingSpotMapMarker.setGroupedChargePointsResponse(groupedChargePointsResponse);
        chargingSpotMapMarker.setNumTomas(groupedChargePointsResponse.getSocketNum());
        chargingSpotMapMarker.setLatitude(groupedChargePointsResponse.getLatitude());
        chargingSpotMapMarker.setLongitude(groupedChargePointsResponse.getLongitude());
        chargingSpotMapMarker.setMapIcon(ChargingSpotIconsHelper.getDrawableIcon());
        return chargingSpotMapMarker;
    }

    /**
     * A null list gives an empty list. Example: socketNum 5 gives two markers, the first with 5 /
     * 2 = 2 sockets and the second with 2 + 5 % 2 = 3 and latitude raised by 0.000001. The state
     * counts are not split. Each half has at least one socket, so every branch test comes down to
     * its count being positive, and both markers get the same state.
     */
    public List<ChargingSpotMarker> mapMarkers(List<GroupedChargePointsResponse> groupedChargePointsList) {
        List<ChargingSpotMarker> positions = new ArrayList<>();
        if (groupedChargePointsList == null) {
            return positions;
        }
        for (GroupedChargePointsResponse groupedChargePoints : groupedChargePointsList) {
            int origNumSockets = groupedChargePoints.getSocketNum();
            if (groupedChargePoints.getSocketNum() > 2) {
                groupedChargePoints.setSocketNum(origNumSockets / 2);
                ChargingSpotMarker position =
                        mapMarker(groupedChargePoints);
                positions.add(position);
                // The second half takes the remainder so that the two socket counts add up to the
                // original. After this, the response keeps this count and the shifted latitude.
                groupedChargePoints.setSocketNum(origNumSockets / 2 + (origNumSockets % 2));
                groupedChargePoints.setLatitude(groupedChargePoints.getLatitude() + 0.000001);
                position =
                        mapMarker(groupedChargePoints);
                positions.add(position);
            } else {
                ChargingSpotMarker position =
                        mapMarker(groupedChargePoints);
                positions.add(position);
            }
        }

        return positions;
    }
}
