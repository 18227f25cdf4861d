package unnamed;

import com.prinevio.azkarga.data.model.rfidcard.UpdateCardStatusRequest;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Sends a card status update (AppRfidCardApi update-card-status: card id, status, external code).
 * prepare keeps the request and the callback; the session check runs the task.
 */
public class CardRequestUseCase extends ResourceTask {

    public RepositoryManager repositoryManager;
    public RfidCardDataSource rfidApi;
    public UpdateCardStatusRequest request;

    public CardRequestUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(Integer cardId, int cardStatus, String externalCode, TaskCallback<Resource<Void>> resultCallback) {
        setCallback(resultCallback);
        rfidApi = repositoryManager.getAppRfidCardinterface();
        request = new UpdateCardStatusRequest(cardId, cardStatus, externalCode);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(rfidApi.updateCardStatus(request));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
