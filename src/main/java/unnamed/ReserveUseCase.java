package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.Reservation;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * Cancels the user's reservation of a socket. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class ReserveUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public Reservation reservation;

    public ReserveUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(Reservation reservation, TaskCallback<Resource<Void>> callback) {
        setCallback(callback);
        this.reservation = reservation;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getOcppInterface().delete(reservation));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
