package unnamed;

import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * Asks for the user's current reservation. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class ReservationStartUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;

    public ReservationStartUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(TaskCallback<Resource<ReservationResponse>> callback) {
        setCallback(callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppUserOperationInterface().getReservationUser());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
