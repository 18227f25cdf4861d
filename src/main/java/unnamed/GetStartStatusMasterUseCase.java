package unnamed;

import com.prinevio.azkarga.data.model.recharge.StartStatusMasterResponse;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks for the master status of a recharge that is starting.
 */
public class GetStartStatusMasterUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public boolean masterExists;

    public GetStartStatusMasterUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(boolean masterExists, TaskCallback<Resource<StartStatusMasterResponse>> callback) {
        setCallback(callback);
        this.masterExists = masterExists;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppRechargeInterface().getStartStatusMasterRecharge(masterExists));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
