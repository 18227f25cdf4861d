/*
 * Background task that loads the user's vehicles. configure stores the callback and takes the
 * vehicle API from the repository manager; run posts a loading state, then the API's result, or an
 * error on IOException.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.UserVehicle;

import java.io.IOException;
import java.util.List;

public class UserVehiclesTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    public UserVehicleDataSource userVehicleApi;

    public UserVehiclesTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void configure(TaskCallback<Resource<List<UserVehicle>>> callback) {
        setCallback(callback);
        userVehicleApi = repositoryManager.getUserVehicleInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(userVehicleApi.getUserVehicles());
        } catch (IOException e) {
            // Only the localized message is logged here, not the exception object.
            AzkargaLog.logError(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
