/*
 * Loads new-user data through the account interface taken from the repository manager. prepare
 * must run first to set the callback and the interface. run then posts a loading resource,
 * followed by the call's result or, on an IOException, a logged error resource holding the
 * exception's class text.
 */
package unnamed;

import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class NewUserDataTask extends ResourceTask {
    public AccountApi appUserInterface;
    public RepositoryManager repositoryManager;

    public NewUserDataTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<CheckNewUserDataResponse>> callback) {
        this.setCallback(callback);
        appUserInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        this.postResult(Resource.loading(null));
        try {
            this.postResult(appUserInterface.getNewUserData());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            this.postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
