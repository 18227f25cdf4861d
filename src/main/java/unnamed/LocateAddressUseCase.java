package unnamed;

import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Looks up address parts (municipalities, streets, postal codes, numbers) for the request given to
 * execute; run() makes the call.
 */
public class LocateAddressUseCase extends ResourceTask {
    public UserRegistrationDataSource registrationApi;
    public RepositoryManager repositoryManager;
    public LocateArvatoAddressRequest request;
    private final LinkedList<LocateArvatoAddressRequest> pendingRequests = new LinkedList<>();
    private final LinkedList<TaskCallback<Resource<List<LocateArvatoAddressResponse>>>> pendingCallbacks = new LinkedList<>();

    public LocateAddressUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public synchronized void execute(LocateArvatoAddressRequest request, TaskCallback<Resource<List<LocateArvatoAddressResponse>>> callback) {
        setCallback(callback);
        this.registrationApi = repositoryManager.getAppUserRegistrationInterface();
        this.request = request;
        pendingRequests.add(request);
        pendingCallbacks.add(callback);
    }

    /**
     * The view model hands this one task every lookup, two at a time when a street is chosen (its
     * search and its numbers): each run takes the request and the callback set together, so an
     * answer goes to the lookup that asked it, not to the one set after.
     */
    @Override
    public void run() {
        LocateArvatoAddressRequest asked;
        TaskCallback<Resource<List<LocateArvatoAddressResponse>>> target;
        synchronized (this) {
            if (pendingRequests.isEmpty()) {
                asked = request;
                target = getCallback();
            } else {
                asked = pendingRequests.poll();
                target = pendingCallbacks.poll();
            }
        }
        postResult(target, Resource.loading(null));
        try {
            postResult(target, registrationApi.getArvatoAddress(asked));
        } catch (IOException error) {
            AzkargaLog.logError(error);
            postResult(target, Resource.error(error.getClass().toString(), null));
        }
    }
}
