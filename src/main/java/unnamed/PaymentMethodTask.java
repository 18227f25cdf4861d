/*
 * Fetches the payment method through the user API and posts results to the callback set in
 * configure. It posts a loading result first, then either the fetched result or an error named by
 * the exception class. configure must run first, since it sets both the callback and the API taken
 * from the repository manager.
 */
package unnamed;

import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class PaymentMethodTask extends ResourceTask {

    public AccountApi userInterface;
    public RepositoryManager repositoryManager;

    public PaymentMethodTask(RepositoryManager repositoryManager, ThreadPoster mainThreadExecutor) {
        super(mainThreadExecutor);
        this.repositoryManager = repositoryManager;
    }

    public void configure(final TaskCallback<Resource<PaymentMethodRR>> callback) {
        setCallback(callback);
        userInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(userInterface.getPaymentMethod());
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
