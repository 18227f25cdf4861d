package unnamed;

import com.prinevio.azkarga.data.model.rechargecard.RfidCardListResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Lists the user's RFID cards and card requests (AppRfidCardApi get-list-user-cards). prepare keeps
 * the callback; the session check runs the task.
 */
public class RfidCardListUseCase extends ResourceTask {

    public RepositoryManager repositoryManager;
    public RfidCardDataSource rfidApi;

    public RfidCardListUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<RfidCardListResponse>> resultCallback) {
        setCallback(resultCallback);
        rfidApi = repositoryManager.getAppRfidCardinterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(rfidApi.getListUserCards());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
