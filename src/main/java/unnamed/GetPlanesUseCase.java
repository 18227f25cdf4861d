package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

/**
 * Task that reads the user's plans.
 */
public class GetPlanesUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public AccountApi appUserInterface;

    public GetPlanesUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    /**
     * Must be called before run, which uses appUserInterface.
     */
    public void execute(TaskCallback<Resource<List<Planes>>> callback) {
        setCallback(callback);
        this.appUserInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(appUserInterface.getPlanes());
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
