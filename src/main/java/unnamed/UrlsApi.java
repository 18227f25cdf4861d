package unnamed;

import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What UrlsRepository offers to the tasks and view models.
 */
public interface UrlsApi {
    Resource<FiltersMap> getExpandedUrl(String urlShort) throws IOException;
}
