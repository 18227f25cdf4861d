package unnamed;

import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * AccountManager's cache-data request: fetches the app's cached settings and URLs. Like NewUserDataTask, prepare() must run before run(), or appCacheInterface is still null.
 */
public class TariffRepository extends ResourceTask {
    public CacheDataSource appCacheInterface;
    public RepositoryManager repositoryManager;

    public TariffRepository(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(TaskCallback<Resource<CheckCacheDataResponse>> callback) {
        this.setCallback(callback);
        appCacheInterface = repositoryManager.getAppCacheInterface();
    }

    @Override
    public void run() {
        this.postResult(Resource.loading(null));
        try {
            this.postResult(appCacheInterface.getCacheData());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            this.postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
