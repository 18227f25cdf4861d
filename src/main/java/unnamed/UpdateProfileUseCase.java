package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Task that unlinks the stored payment card from the user's profile.
 */
public class UpdateProfileUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public AccountApi appUserInterface;

    public UpdateProfileUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    /**
     * Must be called before run, which uses appUserInterface.
     */
    public void execute(TaskCallback<Resource<Void>> callback) {
        setCallback(callback);
        this.appUserInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(appUserInterface.deletePaymentMethod());
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
