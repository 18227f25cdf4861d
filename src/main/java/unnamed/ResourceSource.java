package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * PaymentViewModel's user-cancellation request: deletes the signed-in user's account
 * (AccountApi.deleteUser, appuser/delete-user). prepare() must run before run().
 */
public class ResourceSource extends ResourceTask {

    public AccountApi appUserInterface;
    public RepositoryManager repositoryManager;

    public ResourceSource(RepositoryManager repositoryManager, ThreadPoster poster) {
        super(poster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<Void>> callback) {
        super.setCallback(callback);
        this.appUserInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(appUserInterface.deleteUser());
        } catch (IOException e) {
            AzkargaLog.error(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
