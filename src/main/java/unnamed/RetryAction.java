package unnamed;

import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * Loads the user's favourite charge points. prepare() stores the callback, so running the task
 * again repeats the same request; run() posts loading, then the list or an error.
 */
public class RetryAction extends ResourceTask {

    public final RepositoryManager repositoryManager;

    public RetryAction(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<List<ChargePointResponse>>> callback) {
        setCallback(callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppFavoriteChargePointInterface().findAllByAccountId());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
