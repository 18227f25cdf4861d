package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rfidcard.RfidDeleteSolicitudeResponse;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Presentation layer: ViewModel of the cancel and unsubscribe screens of a card request.
 * unsubscribe removes the request through the RFID data source once the session is checked, and
 * the response is published on unsubscribeResponse.
 */
public class UnsubscribeRfidViewModel extends BaseViewModel {

    public final RfidDataSource rfidDataSource;
    public final CredentialsLoader useCaseExecutor;
    public final MutableLiveData<RfidDeleteSolicitudeResponse> unsubscribeResponse = new MutableLiveData<>();

    public UnsubscribeRfidViewModel(RfidDataSource rfidDataSource, CredentialsLoader credentialsLoader) {
        this.rfidDataSource = rfidDataSource;
        this.useCaseExecutor = credentialsLoader;
    }

    public LiveData<RfidDeleteSolicitudeResponse> getUnsubscribeResponse() {
        return unsubscribeResponse;
    }

    /**
     * Removes the card request with the given id for the signed-in user.
     */
    public void unsubscribe(Long solicitudeId) {
        useCaseExecutor.checkSession(() -> {
            Resource<RfidDeleteSolicitudeResponse> response;
            handleResponseCommonWithConfig(Resource.loading(null), new RequestConfigBuilder().submitConfig());
            try {
                long userId = Long.parseLong(AzkargaApplication.getSessionManager().getUserId());
                response = rfidDataSource.cancelSolicitude(userId, solicitudeId);
            } catch (IOException | RuntimeException e) {
                AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
                response = Resource.error(e.getClass().toString(), null);
            }
            handleUnsubscribeResponse(response, solicitudeId);
        });
    }

    public void handleUnsubscribeResponse(Resource<RfidDeleteSolicitudeResponse> response, Long solicitudeId) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().submitConfig());
        switch (response.status) {
            case SUCCESS:
                unsubscribeResponse.postValue(response.data);
                break;
            case REFRESH_TOKEN_RETRY:
                unsubscribe(solicitudeId);
                break;
            default:
        }
    }
}
