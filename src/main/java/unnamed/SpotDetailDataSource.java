package unnamed;

import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What SpotDetailRepository offers to the tasks and view models.
 */
public interface SpotDetailDataSource {
    Resource<List<ChargingSpot>> getChargingSpotDetailList(List<Long> idLocations, String internalNumber) throws IOException;
}
