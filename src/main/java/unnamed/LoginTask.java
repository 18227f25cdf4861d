/*
 * Runs a login request and reports its progress and outcome as Resource results through the thread
 * poster.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class LoginTask extends ResourceTask {
    public RepositoryManager repositoryManager;
    public AccountApi userInterface;

    public LoginTask(RepositoryManager applicationManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = applicationManager;
    }

    /**
     * Must be called before run: it stores the callback and fetches the interface that run calls,
     * which stays null otherwise.
     */
    public void login(TaskCallback<Resource<Void>> callback) {
        this.setCallback(callback);
        this.userInterface = this.repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        // A loading result is posted first; an IOException from postLogin is logged and turned
        // into an error carrying the exception's class string.
        this.postResult(Resource.loading(null));
        try {
            this.postResult(this.userInterface.postLogin());
        } catch (IOException exception) {
            AzkargaLog.log(exception.getLocalizedMessage());
            this.postResult(Resource.error(exception.getClass().toString(), null));
        }
    }
}
