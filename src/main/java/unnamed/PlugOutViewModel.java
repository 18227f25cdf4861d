package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;
import com.prinevio.core.data.model.Resource;

/**
 * Presentation layer: ViewModel of the plug-out screen. checkDisconnection asks the connector
 * whether the cable of the spot's socket is unplugged (appconnector/disconnectionStatus) once the
 * session is checked; the screen polls while the answer is PENDING.
 */
public class PlugOutViewModel extends BaseViewModel {

    public final ConnectionStatusTask connectionStatusCall;
    public final CredentialsLoader requestExecutor;
    public final MutableLiveData<ConnectionDisconnectionStatusResponse> disconnectionStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public PlugOutViewModel(ConnectionStatusTask connectionStatusCall, CredentialsLoader requestExecutor) {
        this.connectionStatusCall = connectionStatusCall;
        this.requestExecutor = requestExecutor;
    }

    public LiveData<ConnectionDisconnectionStatusResponse> getDisconnectionStatus() {
        return disconnectionStatus;
    }

    /**
     * True once the connector could not be asked any more (error answer): the screen goes on.
     */
    public LiveData<Boolean> getFinished() {
        return finished;
    }

    public void checkDisconnection(Long spotId, Long socketId) {
        connectionStatusCall.configure(spotId, socketId, false, this::onDisconnectionStatus);
        requestExecutor.checkSession(connectionStatusCall);
    }

    public void onDisconnectionStatus(Resource<ConnectionDisconnectionStatusResponse> response) {
        switch (response.status) {
            case LOADING:
                loadingLiveData.postValue(true);
                break;
            case SUCCESS:
                loadingLiveData.postValue(false);
                if (response.data != null) {
                    disconnectionStatus.postValue(response.data);
                } else {
                    finished.postValue(true);
                }
                break;
            case REFRESH_TOKEN_RETRY:
                requestExecutor.checkSession(connectionStatusCall);
                break;
            default:
                handleResponseCommonWithConfig(response, new RequestConfigBuilder().statusConfig());
                loadingLiveData.postValue(false);
                finished.postValue(true);
                break;
        }
    }
}
