package unnamed;

import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.ChargePointRequestWrapper;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

/**
 * Loads the charge points of the visible map area grouped into clusters, for the zoomed-out map.
 */
public class GroupedChargePointsUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private ChargePointRequestWrapper request;

    public GroupedChargePointsUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(ChargePointRequestWrapper request, TaskCallback<Resource<List<GroupedChargePointsResponse>>> callback) {
        setCallback(callback);
        this.request = request;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppChargePointInterface().getGroupChargePoints(request));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
