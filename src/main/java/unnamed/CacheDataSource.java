package unnamed;

import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What AppCacheRepository offers to the tasks and view models.
 */
public interface CacheDataSource {
    Resource<CheckCacheDataResponse> getCacheData() throws IOException;
}
