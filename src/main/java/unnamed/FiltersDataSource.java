package unnamed;

import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What FiltersRepository offers to the tasks and view models.
 */
public interface FiltersDataSource {
    Resource<FiltersMap> getFilters(boolean isDebug) throws IOException;

    Resource<Void> saveFilters(FiltersMap filters, boolean isDebug) throws IOException;
}
