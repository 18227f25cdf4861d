package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * Asks the charge point to stop the given recharge. execute() stores the inputs; run() posts
 * loading, then the result or an error.
 */
public class StartChargingUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public Charging charging;

    public StartChargingUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(Charging charging, TaskCallback<Resource<Void>> callback) {
        setCallback(callback);
        this.charging = charging;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getOcppInterface().finalizeCharging(charging));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
