package unnamed;

import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What PaymentRepository offers to the tasks and view models.
 */
public interface PaymentDataSource {
    Resource<OrderIdResponse> generateOrderNumberAddCreditCard(String orderNumber) throws IOException;

    Resource<OrderIdResponse> generateOrderNumberDebtPayment(String orderNumber, int chargerId, double amount) throws IOException;

    Resource<OrderIdResponse> generateOrderNumberRechargeOccupancy(String orderNumber, int occupancyValue, double amount) throws IOException;

    Resource<OrderIdResponse> generateOrderNumberReserveRecharge( String orderNumber, int reservePrice, boolean isPpu, long chargerId, long plugId, double amount) throws IOException;
}
