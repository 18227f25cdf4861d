package unnamed;

import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

/**
 * Looks up address parts (municipalities, streets, postal codes, numbers) for the request given to
 * execute; run() makes the call.
 */
public class LocateAddressUseCase extends ResourceTask {
    public UserRegistrationDataSource registrationApi;
    public RepositoryManager repositoryManager;
    public LocateArvatoAddressRequest request;

    public LocateAddressUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(LocateArvatoAddressRequest request, ResultCallback2<Resource<List<LocateArvatoAddressResponse>>> callback) {
        setCallback(callback);
        this.registrationApi = repositoryManager.getAppUserRegistrationInterface();
        this.request = request;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(registrationApi.getArvatoAddress(request));
        } catch (IOException error) {
            Logger6.logError(error);
            postResult(Resource.error(error.getClass().toString(), null));
        }
    }
}
