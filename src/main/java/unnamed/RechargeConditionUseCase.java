package unnamed;

import com.prinevio.azkarga.data.model.recharge.RechargeConditionRequest;
import com.prinevio.azkarga.data.model.recharge.RechargeConditionResponse;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks what the backend requires before a recharge starts.
 */
public class RechargeConditionUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public RechargeConditionRequest request;

    public RechargeConditionUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(RechargeConditionRequest request, TaskCallback<Resource<RechargeConditionResponse>> callback) {
        setCallback(callback);
        this.request = request;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppRechargeInterface().rechargeCondition(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
