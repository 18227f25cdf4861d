package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What ChargingEvaRepository offers to the tasks and view models.
 */
public interface ChargingEvaDataSource {
    Resource<RechargeDetailsEvaResponse> getChargingByAccountIdAndChargingId(Long accountId, String chargingRequestId) throws IOException;

    Resource<RechargeDetailsEvaResponse> getChargingInProgressSummary(Long accountId) throws IOException;

    Resource<RechargeDetailsEvaResponse> getChargingSummary(Long accountId) throws IOException;
}
