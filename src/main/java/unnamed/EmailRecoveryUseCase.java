package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks the backend to send the password recovery email (appusuario/olvidopassword).
 * requestRecovery must run before run().
 */
public class EmailRecoveryUseCase extends ResourceTask {
    public RepositoryManager repositoryManager;
    public AccountApi userInterface;
    public String email;

    public EmailRecoveryUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void requestRecovery(String email, TaskCallback<Resource<Void>> callback) {
        this.setCallback(callback);
        this.email = email;
        this.userInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        this.postResult(Resource.loading(null));
        try {
            this.postResult(userInterface.recoveryPassword(email));
        } catch (IOException e) {
            this.postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
