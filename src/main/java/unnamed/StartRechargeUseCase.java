package unnamed;

import com.prinevio.azkarga.data.model.recharge.StartRechargeRequest;
import com.prinevio.azkarga.data.model.recharge.StartRechargeResponse;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Starts a recharge.
 */
public class StartRechargeUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public StartRechargeRequest request;

    public StartRechargeUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(StartRechargeRequest request, TaskCallback<Resource<StartRechargeResponse>> callback) {
        setCallback(callback);
        this.request = request;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppRechargeInterface().startRecharge(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
