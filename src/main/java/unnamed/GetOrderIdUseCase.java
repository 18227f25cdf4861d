package unnamed;

import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Task to generate the order number for registering a payment card.
 */
public class GetOrderIdUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public OrderNumberService paymentApi;
    public String orderNumber;

    public GetOrderIdUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    /**
     * Must be called before run, which uses paymentApi and orderNumber.
     */
    public void execute(String orderNumber, TaskCallback<Resource<OrderIdResponse>> callback) {
        setCallback(callback);
        this.paymentApi = repositoryManager.getPaymentInterface();
        this.orderNumber = orderNumber;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(paymentApi.generateOrderNumberAddCreditCard(orderNumber));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
