package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Reads the map filters the user has applied, so the map asks only for the charge points they
 * select.
 */
public class FiltersUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private boolean isDebug;

    public FiltersUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(boolean isDebug, TaskCallback<Resource<FiltersMap>> callback) {
        setCallback(callback);
        this.isDebug = isDebug;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getFiltersInterface().getFilters(isDebug));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
