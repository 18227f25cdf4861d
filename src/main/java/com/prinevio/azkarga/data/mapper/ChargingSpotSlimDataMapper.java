/*
 * Builds map markers from charge point responses, one marker per response. Each mapMarker overload
 * reads the response's location data for ids and coordinates. It runs the raw status and situation
 * codes through the two helper mappers held as fields, then derives the boolean state flags from
 * the values it has just stored on the marker. Because of that, setStatus and setSituation must
 * stay ahead of the flag and switch steps. mapMarkers applies the ChargePointResponse overload to
 * a whole list.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.domain.model.ChargingSpotSituation;
import com.prinevio.azkarga.domain.model.LocationData;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.ArrayList;
import java.util.List;

public class ChargingSpotSlimDataMapper {

    /**
     * Both helpers are created once per instance and reused by every mapMarker call; their results
     * are what the flag comparisons and the situation switch read.
     */
    private final ChargingSpotStatusCodeDataMapper chargingSpotStatusCodeDataMapper =
            new ChargingSpotStatusCodeDataMapper();
    private final ChargingSpotSituationDataMapper chargingSpotSituationDataMapper =
            new ChargingSpotSituationDataMapper();

    /**
     * Expects getLocationData() to be non-null: unlike the ChargePointNewResponse overload, this
     * one puts no empty LocationData in its place before calling its getters.
     */
    public ChargingSpotMarker mapMarker(
            ChargePointResponse chargePointResponse) {
        ChargingSpotMarker chargingSpotMapMarker = new ChargingSpotMarker();

        LocationData locationData = chargePointResponse.getLocationData();
        chargingSpotMapMarker.setId(locationData.getCuprId());
        chargingSpotMapMarker.setIdPr(chargePointResponse.getCpId());
        // True only for a type code of exactly "I"; writing it as "I".equals also gives false for
        // a null code. The default branch of the situation switch can later overwrite this with
        // true.
        chargingSpotMapMarker.setIndInteroperable(
                "I".equals(locationData.getChargePointTypeCode()));
        chargingSpotMapMarker.setLatitude(locationData.getLatitude());
        chargingSpotMapMarker.setLongitude(locationData.getLongitude());
        chargingSpotMapMarker.setRolPR(locationData.getChargePointTypeCode());
        // Without a cpStatus, the raw code of OUT_OF_SERVICE goes through the status mapper
        // instead of a code from the response.
        chargingSpotMapMarker.setStatus(
                chargingSpotStatusCodeDataMapper.map(
                        chargePointResponse.getCpStatus() == null
                                ? ChargingSpotStatusCode.OUT_OF_SERVICE.getStatus()
                                : chargePointResponse.getCpStatus().getStatusCode()
                ));
        chargingSpotMapMarker.setSituation(
                chargingSpotSituationDataMapper.map(locationData.getSituationCode()));
        // Falls back to 0 without a cpStatus. When cpStatus is present, getStatusId() is unboxed
        // through intValue(), so it must not be null.
        chargingSpotMapMarker.setIdEstadoPr(
                chargePointResponse.getCpStatus() == null ? 0
                        : chargePointResponse.getCpStatus().getStatusId().intValue());
        chargingSpotMapMarker.setNumTomas(
                chargePointResponse.getSocketNum());
        chargingSpotMapMarker.setSupplyPointData(
                locationData.getSupplyPointData());
        chargingSpotMapMarker.setAdvantageous(
                chargePointResponse.getAdvantageous());
        chargingSpotMapMarker.setLogicalSocket(
                chargePointResponse.getLogicalSocket());
        chargingSpotMapMarker.setLocationData(locationData);
        chargingSpotMapMarker.setNombreCUPR(
                chargePointResponse.getNombreCUPR());
        chargingSpotMapMarker.setLabelIbd(
                chargePointResponse.getLabelIbd());
        // Each flag is true only when the mapped status is that exact constant; a status matching
        // none of the four leaves all of them false.
        chargingSpotMapMarker.setAvailable(chargingSpotMapMarker.getStatus() == ChargingSpotStatusCode.AVAILABLE);
        chargingSpotMapMarker.setOutOfService(chargingSpotMapMarker.getStatus() == ChargingSpotStatusCode.OUT_OF_SERVICE);
        chargingSpotMapMarker.setReserved(chargingSpotMapMarker.getStatus() == ChargingSpotStatusCode.RESERVED);
        chargingSpotMapMarker.setBusy(chargingSpotMapMarker.getStatus() == ChargingSpotStatusCode.OCCUPIED);
        // The cast assumes getSituation() holds a ChargingSpotSituation, and switching on a null
        // one throws NullPointerException. OPERATIVO clears soon, and ASOCIADO or PENDIENTE set
        // it. Any other situation clears soon and forces interoperable to true, whatever the "I"
        // check gave.
        switch ((ChargingSpotSituation) chargingSpotMapMarker.getSituation()) {
            case OPERATIVO:
                chargingSpotMapMarker.setSoon(false);
                break;
            case ASOCIADO:
            case PENDIENTE:
                chargingSpotMapMarker.setSoon(true);
                break;
            default:
                chargingSpotMapMarker.setSoon(false);
                chargingSpotMapMarker.setIndInteroperable(true);
                break;
        }
        // The icon helper takes no argument, so the icon here does not vary with status or
        // situation.
        chargingSpotMapMarker.setMapIcon(ChargingSpotIconsHelper.getDrawableIcon());
        return chargingSpotMapMarker;
    }

    /**
     * Always returns a new list. A null or empty input gives an empty list; otherwise there is
     * exactly one marker per response, in input order.
     */
    public List<ChargingSpotMarker> mapMarkers(
            List<ChargePointResponse> chargingPointspositionResponse) {
        List<ChargingSpotMarker> positions = new ArrayList<>();

        if (chargingPointspositionResponse != null && !chargingPointspositionResponse.isEmpty()) {
            for (ChargePointResponse chargePointResponse : chargingPointspositionResponse) {
                ChargingSpotMarker position =
                        mapMarker(chargePointResponse);
                positions.add(position);
            }
        }

        return positions;
    }

    /**
     * Maps the newer response shape. Compared with the other overload, it adds null guards for
     * location data and type code. It counts sockets from the logical socket list and decides
     * reserved from idEstadoPr. It also sets noOperable, and it does not copy supplyPointData,
     * advantageous, logicalSocket, nombreCUPR, labelIbd or the location data itself.
     */
    public ChargingSpotMarker mapMarker(
            ChargePointNewResponse chargePointResponse) {
        ChargingSpotMarker chargingSpotMapMarker = new ChargingSpotMarker();

        // An empty LocationData stands in for a missing one, so the getters below do not throw;
        // id, coordinates and codes then come from that empty object.
        LocationData locationData = chargePointResponse.getLocationData() == null
                ? new LocationData() : chargePointResponse.getLocationData();

        chargingSpotMapMarker.setId(locationData.getCuprId());
        chargingSpotMapMarker.setIdPr(chargePointResponse.getCpId());
        chargingSpotMapMarker.setIndInteroperable(
                "I".equals(locationData.getChargePointTypeCode()));
        chargingSpotMapMarker.setLatitude(locationData.getLatitude());
        chargingSpotMapMarker.setLongitude(locationData.getLongitude());
        // A null type code becomes "" so rolPR is never null here, which the noOperable check
        // further down relies on.
        chargingSpotMapMarker.setRolPR(
                locationData.getChargePointTypeCode() == null ? "" : locationData.getChargePointTypeCode());
        chargingSpotMapMarker.setStatus(
                chargingSpotStatusCodeDataMapper.map(
                        chargePointResponse.getCpStatus() == null
                                ? ChargingSpotStatusCode.OUT_OF_SERVICE.getStatus()
                                : chargePointResponse.getCpStatus().getStatusCode()
                ));
        chargingSpotMapMarker.setSituation(
                chargingSpotSituationDataMapper.map(locationData.getSituationCode()));
        chargingSpotMapMarker.setIdEstadoPr(
                chargePointResponse.getCpStatus() == null ? 0
                        : chargePointResponse.getCpStatus().getStatusId().intValue());
        // The socket count is the size of the logical socket list, so getLogicalSocket() must be
        // non-null.
        chargingSpotMapMarker.setNumTomas(
                chargePointResponse.getLogicalSocket().size());
        chargingSpotMapMarker.setAvailable(chargingSpotMapMarker.getStatus() == ChargingSpotStatusCode.AVAILABLE);
        // Compares the numeric status id with 10 rather than the mapped status. With no cpStatus,
        // idEstadoPr is 0, so reserved is false.
        chargingSpotMapMarker.setReserved(chargingSpotMapMarker.getIdEstadoPr() == 10);
        chargingSpotMapMarker.setBusy(chargingSpotMapMarker.getStatus() == ChargingSpotStatusCode.OCCUPIED);
        chargingSpotMapMarker.setOutOfService(chargingSpotMapMarker.getStatus() == ChargingSpotStatusCode.OUT_OF_SERVICE);
        switch ((ChargingSpotSituation) chargingSpotMapMarker.getSituation()) {
            case OPERATIVO:
                chargingSpotMapMarker.setSoon(false);
                break;
            case ASOCIADO:
            case PENDIENTE:
                chargingSpotMapMarker.setSoon(true);
                break;
            default:
                chargingSpotMapMarker.setSoon(false);
                chargingSpotMapMarker.setIndInteroperable(true);
                break;
        }
        // Set after the switch from the stored rolPR. Only a type code of exactly "N" gives true,
        // and a missing code (stored as "") gives false.
        chargingSpotMapMarker.setNoOperable("N".equals(chargingSpotMapMarker.getRolPR()));
        chargingSpotMapMarker.setMapIcon(ChargingSpotIconsHelper.getDrawableIcon());
        return chargingSpotMapMarker;
    }
}
