package unnamed;

import com.prinevio.azkarga.data.model.map.ImageInfoResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * Lists the pictures of the given charge points. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class SpotImagesUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public List<Long> cuprIds;

    public SpotImagesUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(List<Long> cuprIds, TaskCallback<Resource<List<ImageInfoResponse>>> callback) {
        setCallback(callback);
        this.cuprIds = cuprIds;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppChargePointInterface().getCuprPhotosList(cuprIds));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
