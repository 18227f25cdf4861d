package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeStopStatus;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks how the stop of a recharge on a charge point's socket stands.
 */
public class StopRechargeStatusTask extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public RechargeStopStatus request;

    public StopRechargeStatusTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(long cuprId, long physicalSocketId, TaskCallback<Resource<RechargeStopStatusResponse>> callback) {
        setCallback(callback);
        this.request = new RechargeStopStatus(cuprId, physicalSocketId);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getOcppInterface().stopStatusFinalizeCharging(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
