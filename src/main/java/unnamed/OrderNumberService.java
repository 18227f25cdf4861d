/*
 * Declares calls that each request an order id for one kind of payment flow: reserving a recharge,
 * recharging an occupancy, adding a credit card or paying a debt. Each returns the id wrapped in a
 * Resource, and each may throw IOException, which callers must handle.
 */
package unnamed;

import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public interface OrderNumberService {
    /**
     * Takes the most inputs of the four: besides fcomp and nsuminis it carries a socket id, the
     * postaplazo flag with its postaplazohora value, and the total price.
     */
    Resource<OrderIdResponse> generateOrderNumberReserveRecharge(String fcomp,
                                                                        int nsuminis,
                                                                        boolean postaplazo,
                                                                        long socketId,
                                                                        long postaplazohora,
                                                                        double priceTot) throws IOException;

    Resource<OrderIdResponse> generateOrderNumberRechargeOccupancy(String fcomp, int nsuminis, double amount) throws IOException;
    Resource<OrderIdResponse> generateOrderNumberAddCreditCard(String fcomp) throws IOException;

    Resource<OrderIdResponse> generateOrderNumberDebtPayment(String fcomp, int nSuminis, double totalDebt) throws IOException;
}
