package unnamed;

import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What NewChargingSpotRepository offers to the tasks and view models.
 */
public interface ChargingSpotDataSource {
    Resource<List<ChargePointResponse>> findByFilters( List<ChargingSocketType> socketTypeFilters, boolean onlyAvailable, Long userId, boolean includePublic, boolean allProtocols, List<SpeedTypeFilter> speedFilters, Double latitudeMax, Double longitudeMin, Double latitudeMin, Double zoom) throws IOException;

    Resource<List<ChargePointNewResponse>> findById(List<Long> idList) throws IOException;

    Resource<List<ChargePointNewResponse>> findByIdInList(Long idUser, List<Long> idList, List<Boolean> status) throws IOException;

    Resource<List<ChargePointNewResponse>> findByInternalNumberPrivate(String internalNumber, boolean allAddresses, long shareId) throws IOException;

    Resource<List<ChargePointNewResponse>> findByInternalNumberPublic(String internalNumber, boolean allAddresses) throws IOException;

    Resource<List<GroupedChargePointsResponse>> getGroupChargePoints( List<ChargingSocketType> socketTypeFilters, boolean onlyAvailable, Long userId, boolean includePublic, boolean allProtocols, List<SpeedTypeFilter> speedFilters, Double latitudeMax, Double longitudeMin, Double latitudeMin, Double zoom) throws IOException;
}
