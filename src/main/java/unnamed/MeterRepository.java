package unnamed;

import com.prinevio.azkarga.data.model.user.FiscalAddressResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * AccountManager's tax-address request: fetches the user's fiscal address. Like NewUserDataTask, prepare() must run before run(), or appUserInterface is still null.
 */
public class MeterRepository extends ResourceTask {
    public AccountApi appUserInterface;
    public RepositoryManager repositoryManager;

    public MeterRepository(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<FiscalAddressResponse>> callback) {
        this.setCallback(callback);
        appUserInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        this.postResult(Resource.loading(null));
        try {
            this.postResult(appUserInterface.getUserTaxDirection());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            this.postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
