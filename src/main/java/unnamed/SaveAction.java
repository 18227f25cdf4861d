package unnamed;

import com.prinevio.azkarga.data.model.favourite.RemoveFavoriteRequest;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * Removes charge points from the user's favourites. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class SaveAction extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public List<Long> cuprIds;

    public SaveAction(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(List<Long> cuprIds, TaskCallback<Resource<Void>> callback) {
        setCallback(callback);
        this.cuprIds = cuprIds;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppFavoriteChargePointInterface().delete(new RemoveFavoriteRequest(cuprIds)));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
