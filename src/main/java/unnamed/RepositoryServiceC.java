package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * Loads the details of the charging spots with the given location ids. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class RepositoryServiceC extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public List<Long> idLocations;
    public String internalNumber;

    public RepositoryServiceC(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(List<Long> idLocations, String internalNumber, TaskCallback<Resource<List<ChargingSpot>>> callback) {
        setCallback(callback);
        this.idLocations = idLocations;
        this.internalNumber = internalNumber;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getSpotDetailInterface().getChargingSpotDetailList(idLocations, internalNumber));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
