/*
 * Fetches the details of one charging for an account on a background task and reports each stage
 * through the callback. prepareChargingDetails must run before run, since it sets the callback,
 * takes the operations interface from the repository manager and stores the two ids. run posts a
 * loading resource first, then the interface's result.
 */
package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Task to obtain charging by account id and charging id detail.
 */
public class ChargingDetailsTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    public AppUserOperationInterface appUserOperationApi;
    public Long accountId;
    public String chargingId;

    public ChargingDetailsTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepareChargingDetails(Long accountId, String chargingId, TaskCallback<Resource<RechargeDetailsEvaResponse>> callback) {
        setCallback(callback);
        this.appUserOperationApi = repositoryManager.getAppUserOperationInterface();
        this.accountId = accountId;
        this.chargingId = chargingId;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(appUserOperationApi.getChargingByAccountIdAndChargingId(accountId, chargingId));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            // An IOException is logged and reported as an error resource named by the exception's
            // class, with no data.
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
