/*
 * Requests an order number for paying a debt on a background task and reports each stage through
 * the callback. prepareOrderNumber has to be called first: it sets the callback, fetches the
 * payment interface and stores the reference, installments and amount that run passes on. run
 * posts a loading resource, then the interface's result.
 */
package unnamed;

import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Task to generate the order number to make the payment of debts.
 */
public class GenerateOrderNumberTask extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public OrderNumberService paymentApi;
    public String debtReference;
    /**
     * Both numbers stay 0 until prepareOrderNumber assigns them.
     */
    public int installments = 0;
    public double amount = 0;

    public GenerateOrderNumberTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepareOrderNumber(String debtReference, int installments, double amount, TaskCallback<Resource<OrderIdResponse>> callback) {
        setCallback(callback);
        this.paymentApi = repositoryManager.getPaymentInterface();
        this.installments = installments;
        this.amount = amount;
        this.debtReference = debtReference;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));

        try {
            postResult(paymentApi.generateOrderNumberDebtPayment(debtReference, installments, amount));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            // The log entry is tagged with this class's simple name, and the caller gets an error
            // resource named by the exception's class, with no data.
            postResult(Resource.error(e.getClass().toString(), null));
        }

    }
}
