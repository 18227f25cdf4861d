package unnamed;

import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * Loads the master list of the stop statuses of a recharge. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class RechargeStopStatusUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;

    public RechargeStopStatusUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(TaskCallback<Resource<RechargeStopStatusMasterResponseList>> callback) {
        setCallback(callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getOcppInterface().stopStatusMasterFinalizeCharging());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
