package unnamed;

import com.prinevio.azkarga.data.model.operations.CancelReservationResponse;
import com.prinevio.azkarga.data.model.operations.NewReservationRequest;
import com.prinevio.azkarga.data.model.operations.NewReservationResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.domain.model.Reservation;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What ReservationRepository offers to the tasks and view models.
 */
public interface ReservationDataSource {
    Resource<ReservationResponse> getReservationUser(long transactionId) throws IOException;

    Resource<NewReservationResponse> save(NewReservationRequest request) throws IOException;

    Resource<CancelReservationResponse> delete(Reservation reservation) throws IOException;
}
