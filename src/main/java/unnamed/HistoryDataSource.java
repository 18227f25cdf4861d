package unnamed;

import com.prinevio.azkarga.data.model.movements.CheckHistoryResponse;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What HistoryRepository offers to the tasks and view models.
 */
public interface HistoryDataSource {
    Resource<CheckHistoryResponse> getFilteredHistory(int page, HistoryFilters historyFilters) throws IOException;

    Resource<CheckHistoryResponse> getHistory(int page) throws IOException;
}
