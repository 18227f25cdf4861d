package unnamed;

import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesRequest;
import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks the community service whether there is news since the given date.
 */
public class GetCommunityHasUpdatesUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public GetCommunityHasUpdatesRequest request;

    public GetCommunityHasUpdatesUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void configure(GetCommunityHasUpdatesRequest request,
            TaskCallback<Resource<GetCommunityHasUpdatesResponse>> callback) {
        setCallback(callback);
        this.request = request;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getCommunityInterface().getCommunityHasUpdates(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
