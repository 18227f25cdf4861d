package unnamed;

import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.domain.model.LocationData;
import com.prinevio.azkarga.domain.model.LogicalSocket;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the favourite charge points of the backend into the rows of the favourites list.
 */
public class SpotConverter {

    public List<SocketGroupInfo> convert(Long stationPointId, List<ChargePointResponse> responses) {
        List<SocketGroupInfo> groups = new ArrayList<>();
        if (responses == null) {
            return groups;
        }
        for (ChargePointResponse response : responses) {
            SocketGroupInfo group = new SocketGroupInfo();
            group.setOwnerId(stationPointId);
            group.setSupplyId(response.getCpId());
            group.setName(response.getNombreCUPR());
            // The alias the user gave the favourite is kept as the description.
            group.setDescription(response.getAlias());
            // The row's status reads the spot's status id (1 available, 2 occupied, ...).
            group.setSocketCount(response.getCpStatus() != null && response.getCpStatus().getStatusId() != null
                    ? response.getCpStatus().getStatusId() : 0);
            group.setAvailable(response.getCpStatus() != null
                    && ChargingSpotStatusCode.ChargingSpotStatusConstants.STATUS_AVAILABLE.equals(response.getCpStatus().getStatusCode()));
            LocationData location = response.getLocationData();
            if (location != null) {
                if (location.getLatitude() != null && location.getLongitude() != null) {
                    group.setLatitude(location.getLatitude());
                    group.setLongitude(location.getLongitude());
                }
                if (location.getSupplyPointData() != null && location.getSupplyPointData().getCpAddress() != null) {
                    group.setAddress(location.getSupplyPointData().getCpAddress().getStreetName());
                    group.setCity(location.getSupplyPointData().getCpAddress().getTownName());
                }
            }
            List<LogicalSocket> sockets = new ArrayList<>();
            if (response.getLogicalSocket() != null) {
                for (LogicalSocket socket : response.getLogicalSocket()) {
                    if (socket != null) {
                        sockets.add(socket);
                    }
                }
            }
            group.setSockets(sockets);
            groups.add(group);
        }
        return groups;
    }
}
