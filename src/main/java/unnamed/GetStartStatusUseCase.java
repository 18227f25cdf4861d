package unnamed;

import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeRequest;
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeResponse;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks for the status of a recharge that is starting on a socket.
 */
public class GetStartStatusUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public StartStatusRechargeRequest request;

    public GetStartStatusUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(boolean autocharge, long cuprId, long physicalSocketId,
            TaskCallback<Resource<StartStatusRechargeResponse>> callback) {
        setCallback(callback);
        this.request = new StartStatusRechargeRequest(cuprId, physicalSocketId, autocharge);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppRechargeInterface().getStartStatusRecharge(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
