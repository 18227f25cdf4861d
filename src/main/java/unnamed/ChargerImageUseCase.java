package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * Downloads one picture of a charge point. execute() stores the inputs; run() posts loading, then the result or an error.
 */
public class ChargerImageUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public int pictureId;

    public ChargerImageUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(int pictureId, TaskCallback<Resource<ResponseBody>> callback) {
        setCallback(callback);
        this.pictureId = pictureId;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppChargePointInterface().getCuprPicture(pictureId));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
