package unnamed;

import com.prinevio.azkarga.data.model.recharge.SupportsAutochargeRequest;
import com.prinevio.azkarga.data.model.recharge.SupportsAutochargeResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks whether the selected vehicle can autocharge on a charge point's physical socket.
 */
public class ChargingRecharge extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public SupportsAutochargeRequest request;

    public ChargingRecharge(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void load(long cuprId, long physicalSocketId, String vehicleId,
            TaskCallback<Resource<SupportsAutochargeResponse>> callback) {
        setCallback(callback);
        this.request = new SupportsAutochargeRequest(cuprId, physicalSocketId, vehicleId);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppRechargeInterface().supportsAutocharge(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
