package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * AccountManager's logout request: ends the user's session on the backend. Like NewUserDataTask, prepare() must run before run(), or appUserInterface is still null.
 */
public class Clock extends ResourceTask {
    public AccountApi appUserInterface;
    public RepositoryManager repositoryManager;

    public Clock(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<Void>> callback) {
        this.setCallback(callback);
        appUserInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        this.postResult(Resource.loading(null));
        try {
            this.postResult(appUserInterface.logout());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            this.postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
