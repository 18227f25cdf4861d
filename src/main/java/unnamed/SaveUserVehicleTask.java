/*
 * Saves one UserVehicle in the background. save must run first: it stores the vehicle and callback
 * and fetches the data source. run then posts a loading result, followed by either the save result
 * or, on IOException, a logged error naming the exception class.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.UserVehicle;

import java.io.IOException;

public class SaveUserVehicleTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    public UserVehicleDataSource userVehicleInterface;
    public UserVehicle vehicle;

    public SaveUserVehicleTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super (threadPoster);

        this.repositoryManager = repositoryManager;
    }

    /**
     * If run is called before this, userVehicleInterface is still null.
     */
    public void save(UserVehicle vehicle, TaskCallback<Resource<Void>> callback) {
        this.vehicle = vehicle;

        setCallback(callback);

        userVehicleInterface = repositoryManager.getUserVehicleInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            Resource<Void> result = userVehicleInterface.saveUserVehicle(vehicle);
            postResult(result);
        }
        catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }

    }

}
