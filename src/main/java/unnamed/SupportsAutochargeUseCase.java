package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Asks the server to validate a recharge on a charge point's physical socket; the raw body is
 * parsed by the caller.
 */
public class SupportsAutochargeUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public long cuprId;
    public long physicalSocketId;

    public SupportsAutochargeUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void load(long cuprId, long physicalSocketId, TaskCallback<Resource<ResponseBody>> callback) {
        setCallback(callback);
        this.cuprId = cuprId;
        this.physicalSocketId = physicalSocketId;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppRechargeInterface().rechargeValidation(cuprId, physicalSocketId));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
