/*
 * Fetches the user's debt: load stores the callback and gets the account API, then run posts a
 * loading resource followed by the API result, or an error resource carrying the exception class
 * when the call throws IOException.
 */
package unnamed;

import com.prinevio.azkarga.data.model.debt.DebtResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class DebtTask extends ResourceTask {

    public final RepositoryManager repositoryManager;

    public AccountApi accountApi;

    public DebtTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void load(TaskCallback<Resource<DebtResponse>> callback) {
        setCallback(callback);
        // Must run before run, which calls getDebt on this field.
        this.accountApi = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        Resource<DebtResponse> request;
        postResult(Resource.loading(null));

        try {
            request = accountApi.getDebt();
            postResult(request);

        } catch (IOException exception) {
            AzkargaLog.log(exception.getLocalizedMessage());
            postResult(Resource.error(exception.getClass().toString(), null));
        }
    }
}
