package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What ChargingRepository offers to the tasks and view models.
 */
public interface ChargingDataSource {
    Resource<RechargeStartResponse> startCharging(Charging chargingData) throws IOException;

    Resource<RechargeFinishResponse> finalizeCharging(Charging chargingData, boolean isFull) throws IOException;
}
