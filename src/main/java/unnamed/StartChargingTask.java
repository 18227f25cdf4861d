/*
 * Starts a charging session on a background task through the OCPP data source. start() stores the
 * callback, the data source and the charging request. run() then posts a loading resource followed
 * by either the data source's result or an error resource. start() has to be called before run(),
 * or run() dereferences a null data source.
 */
package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class StartChargingTask extends ResourceTask {
    public Charging charging;
    public OcppDataSource ocppInterface;
    public RepositoryManager repositoryManager;

    public StartChargingTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void start(Charging charging, TaskCallback<Resource<RechargeStartResponse>> callback) {
        setCallback(callback);
        this.ocppInterface = this.repositoryManager.getOcppInterface();
        this.charging = charging;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(this.ocppInterface.startCharging(this.charging));
        } catch (IOException e) {
            AzkargaLog.error(e.getLocalizedMessage());
            // After logging the message, the error resource carries the exception's class as a
            // string, for example "class java.net.SocketTimeoutException", with no data.
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
