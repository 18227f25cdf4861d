package unnamed;

import com.prinevio.core.data.model.vehicles.UserVehicle;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Changes one of the user's vehicles: edit() stores its new data, delete() removes it. Like
 * SaveUserVehicleTask, the call is made by run() on a worker thread.
 */
public class UpdateUserVehicleTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    public UserVehicleDataSource userVehicleInterface;
    public UserVehicle vehicle;
    public boolean delete;

    public UpdateUserVehicleTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void edit(UserVehicle vehicle, TaskCallback<Resource<Void>> callback) {
        prepare(vehicle, false, callback);
    }

    public void delete(UserVehicle vehicle, TaskCallback<Resource<Void>> callback) {
        prepare(vehicle, true, callback);
    }

    private void prepare(UserVehicle vehicle, boolean delete, TaskCallback<Resource<Void>> callback) {
        this.vehicle = vehicle;
        this.delete = delete;
        setCallback(callback);
        userVehicleInterface = repositoryManager.getUserVehicleInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(delete ? userVehicleInterface.deleteUserVehicle(vehicle) : userVehicleInterface.editUserVehicle(vehicle));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
