/*
 * Background task that sends one RFID card request: requestRfidCard stores the callback and
 * arguments, and run later performs the blocking call and publishes loading, then either the
 * response or an error. requestRfidCard must be called before run, because rfidApi stays null
 * until then.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RequestRfidCardTask extends ResourceTask  {

    public RepositoryManager repositoryManager;
    public RfidCardDataSource rfidApi;

    public String userId, cardNumber, chargePointId, accessToken, cardUid, language;

    public RequestRfidCardTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {

        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void requestRfidCard(String userId, String cardNumber, String chargePointId, String accessToken, String cardUid, String language, TaskCallback<Resource<ResponseBody>> resultCallback) {

        setCallback(resultCallback);
        // The data source is fetched on each request rather than in the constructor.
        rfidApi = repositoryManager.getAppRfidCardinterface();
        this.userId = userId;
        this.cardNumber = cardNumber;
        this.chargePointId = chargePointId;
        this.accessToken = accessToken;
        this.cardUid = cardUid;
        this.language = language;
    }

    @Override
    public void run() {

        // Loading is published before the call, so the observer receives it first.
        publishResult(Resource.loading(null));
        Resource<ResponseBody> response;

        try {
            response = rfidApi.getRequestRfidCard(userId, cardNumber, chargePointId, accessToken, cardUid, language);
            publishResult(response);

        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            publishResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
