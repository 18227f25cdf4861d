package unnamed;

import com.prinevio.azkarga.data.model.user.CountryResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Fetches the countries a document can be issued in. execute stores the callback; run() makes the
 * call.
 */
public class CountryUseCase extends ResourceTask {
    public DeltaWebServiceDataSource deltaWebService;
    public RepositoryManager repositoryManager;

    public CountryUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(TaskCallback<Resource<CountryResponse>> callback) {
        setCallback(callback);
        this.deltaWebService = repositoryManager.getDeltaWebServiceInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(deltaWebService.getCountries());
        } catch (IOException error) {
            AzkargaLog.logError(error);
            postResult(Resource.error(error.getClass().toString(), null));
        }
    }
}
