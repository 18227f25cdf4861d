/*
 * Fetches connection or disconnection status for a time range through the app connector and posts
 * each stage to the callback as a Resource. configure must run before run, since it sets the
 * callback, takes the connector from the repository manager and stores the range and the mode
 * flag. run posts a loading result first, then either the fetched result or an error named by the
 * exception's class.
 */
package unnamed;

import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class ConnectionStatusTask extends ResourceTask {

    public ConnectionStatusApi appConnector;
    public RepositoryManager repositoryManager;
    public long startDate;
    public long endDate;
    public boolean isConnection;

    public ConnectionStatusTask(RepositoryManager repositoryManager, ThreadPoster mainThreadExecutor) {
        super(mainThreadExecutor);
        this.repositoryManager = repositoryManager;
    }

    public void configure(final long startDate,
                          final long endDate,
                          final boolean isConnection,
                          final TaskCallback<Resource<ConnectionDisconnectionStatusResponse>> callback) {
        setCallback(callback);
        appConnector = repositoryManager.getAppConnectorInterface();
        this.startDate = startDate;
        this.endDate = endDate;
        this.isConnection = isConnection;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            // isConnection is a primitive, so it is boxed before the comparison; this gives the
            // same result as testing the flag directly.
            if (Boolean.TRUE.equals(isConnection)) {
                postResult(appConnector.getConnectionStatus(startDate, endDate));
            } else {
                postResult(appConnector.getDisconnectionStatus(startDate, endDate));
            }
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
