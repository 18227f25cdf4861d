package unnamed;

import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * AccountManager's transaction request: fetches the user's last transaction. Like NewUserDataTask, prepare() must run before run(), or appUserOperationInterface is still null.
 */
public class ProfileRepository extends ResourceTask {
    public AppUserOperationInterface appUserOperationInterface;
    public RepositoryManager repositoryManager;

    public ProfileRepository(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<CheckGetTransactionResponse>> callback) {
        this.setCallback(callback);
        appUserOperationInterface = repositoryManager.getAppUserOperationInterface();
    }

    @Override
    public void run() {
        this.postResult(Resource.loading(null));
        try {
            this.postResult(appUserOperationInterface.getTransaction());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            this.postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
