package unnamed;

import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What FavouriteEvaRepository offers to the tasks and view models.
 */
public interface FavouriteEvaDataSource {
    Resource<List<ChargePointResponse>> findAllByAccountId(List<ChargingSocketType> chargingSockets, boolean available, Long maxDistanceKm, boolean subscription, boolean anyConnector, List<SpeedTypeFilter> speedTypeFilterList, Double lat1, Double lon1, Double lat2, Double lon2) throws IOException;
}
