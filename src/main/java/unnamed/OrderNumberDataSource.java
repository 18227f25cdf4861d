package unnamed;

import com.prinevio.azkarga.data.model.movements.ObtainOrderIdResponse;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What OrderNumberRepository offers to the tasks and view models.
 */
public interface OrderNumberDataSource {
    Resource<OrderIdResponse> generateOrderNumberAddCreditCard() throws IOException;

    Resource<OrderIdResponse> generateOrderNumberReserveRecharge(int projectId, boolean isLoad, long chargingPointId, long connectorId, double amount) throws IOException;

    Resource<ObtainOrderIdResponse> generateRealOrderNumber(Double importe, boolean bloqueo) throws IOException;
}
