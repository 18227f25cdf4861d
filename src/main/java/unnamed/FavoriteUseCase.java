package unnamed;

import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * Adds a charge point to the user's favourites, with its alias when one is given. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class FavoriteUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public AddFavoriteRequest request;

    public FavoriteUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(AddFavoriteRequest request, TaskCallback<Resource<FavoriteResponse>> callback) {
        setCallback(callback);
        this.request = request;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppFavoriteChargePointInterface().save(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
