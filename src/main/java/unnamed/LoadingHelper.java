package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.UserVehicle;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.util.List;

/**
 * The user's vehicles: loads them through UserVehiclesTask and publishes them as VehicleWrappers,
 * the default vehicle first. The vehicle screens reload it after each change.
 */
public class LoadingHelper extends BaseViewModel {

    public final UserVehiclesTask userVehiclesTask;
    public final UserVehicleMapper vehicleMapper;
    public final CredentialsLoader credentialsLoader;
    public final MutableLiveData<List<VehicleWrapper>> vehiclesLiveData = new MutableLiveData<>();

    public LoadingHelper(UserVehiclesTask userVehiclesTask, UserVehicleMapper vehicleMapper, CredentialsLoader credentialsLoader) {
        this.userVehiclesTask = userVehiclesTask;
        this.vehicleMapper = vehicleMapper;
        this.credentialsLoader = credentialsLoader;
    }

    public void loadVehicles() {
        userVehiclesTask.configure(this::handleVehiclesResponse);
        credentialsLoader.checkSession(userVehiclesTask);
    }

    public void reload() {
        loadVehicles();
    }

    public void load() {
        loadVehicles();
    }

    public void refresh() {
        loadVehicles();
    }

    /**
     * Stops the loading indicator; a response still pending is published when it arrives.
     */
    public void cancel() {
        hideLoading();
    }

    /**
     * Drops the pending request for good: no later result of this task reaches the callback.
     */
    public void release() {
        userVehiclesTask.cancel();
    }

    public LiveData<List<VehicleWrapper>> getVehicles() {
        return vehiclesLiveData;
    }

    public LiveData<List<VehicleWrapper>> getDataLiveData() {
        return vehiclesLiveData;
    }

    public void handleVehiclesResponse(Resource<List<UserVehicle>> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                vehiclesLiveData.postValue(vehicleMapper.moveDefaultFirst(vehicleMapper.toVehicleWrappers(resource.data)));
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(userVehiclesTask);
                break;
            default:
                break;
        }
    }
}
