package unnamed;

import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * Searches the charge points matching a code. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class SpotByCodeUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public String code;

    public SpotByCodeUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(String code, TaskCallback<Resource<List<ChargePointNewResponse>>> callback) {
        setCallback(callback);
        this.code = code;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppChargePointInterface().searchChargePoint(code));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
