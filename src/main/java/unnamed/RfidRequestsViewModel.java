package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

/**
 * Presentation layer: ViewModel of the list of the user's RFID card requests. fetchRequests loads
 * them through the RFID data source once the session is checked and publishes them on requests.
 */
public class RfidRequestsViewModel extends BaseViewModel {

    public final RfidDataSource rfidDataSource;
    public final CredentialsLoader useCaseExecutor;
    public final MutableLiveData<List<RfidSolicitudeResponse>> requests = new MutableLiveData<>();

    public RfidRequestsViewModel(RfidDataSource rfidDataSource, CredentialsLoader credentialsLoader) {
        this.rfidDataSource = rfidDataSource;
        this.useCaseExecutor = credentialsLoader;
    }

    public MutableLiveData<List<RfidSolicitudeResponse>> getRequests() {
        return requests;
    }

    /**
     * Loads the card requests of the signed-in user.
     */
    public void fetchRequests() {
        useCaseExecutor.checkSession(() -> {
            Resource<List<RfidSolicitudeResponse>> response;
            handleResponseCommonWithConfig(Resource.loading(null), new RequestConfigBuilder().fetchConfig());
            try {
                long userId = Long.parseLong(AzkargaApplication.getSessionManager().getUserId());
                response = rfidDataSource.getListSolicitude(userId);
            } catch (IOException | RuntimeException e) {
                AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
                response = Resource.error(e.getClass().toString(), null);
            }
            handleRequestsResponse(response);
        });
    }

    public void handleRequestsResponse(Resource<List<RfidSolicitudeResponse>> response) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().fetchConfig());
        switch (response.status) {
            case SUCCESS:
                requests.postValue(response.data);
                break;
            case REFRESH_TOKEN_RETRY:
                fetchRequests();
                break;
            default:
        }
    }
}
