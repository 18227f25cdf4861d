/*
 * Fetches a charging session summary for one charging id, user code and session token. prepare
 * must be called before run: it stores the callback, takes the operation interface from the
 * repository manager and saves the arguments that run reads. run first posts a loading resource
 * and then the interface's result. An IOException is logged and turned into an error resource that
 * carries the exception's class text and no data.
 */
package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class ChargingSummaryTask extends ResourceTask {
    public AppUserOperationInterface appUserOperationInterface;
    public RepositoryManager repositoryManager;
    public String sessionToken, userCode;
    public Long chargingId;

    public ChargingSummaryTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(Long chargingId, String userCode, String sessionToken, TaskCallback<Resource<RechargeDetailsEvaResponse>> callback) {
        this.setCallback(callback);
        appUserOperationInterface = repositoryManager.getAppUserOperationInterface();
        this.chargingId = chargingId;
        this.userCode = userCode;
        this.sessionToken = sessionToken;
    }

    @Override
    public void run() {
        this.postResult(Resource.loading(null));
        try {
            this.postResult(appUserOperationInterface.getChargingSummary(chargingId, userCode, sessionToken));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            this.postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
