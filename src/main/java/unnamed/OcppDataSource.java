package unnamed;

import com.prinevio.azkarga.data.model.operations.ReservationRequest;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.Reservation;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What OcppRepository offers to the tasks and view models.
 */
public interface OcppDataSource {
    Resource<Void> delete(Reservation reservation) throws IOException;

    Resource<Void> finalizeCharging(Charging charging) throws IOException;

    Resource<ReservationResponse> save(ReservationRequest request) throws IOException;

    Resource<Void> startCharging(Charging charging) throws IOException;

    Resource<RechargeStopStatusMasterResponseList> stopStatusMasterFinalizeCharging() throws IOException;

    Resource<com.prinevio.azkarga.data.model.recharge.RechargeStopStatusResponse> stopStatusFinalizeCharging(
            com.prinevio.azkarga.data.model.operations.RechargeStopStatus rechargeStopStatus) throws IOException;
}
