package unnamed;

import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What HistoryEvaRepository offers to the tasks and view models.
 */
public interface HistoryEvaDataSource {
    Resource<MovementsListEvaResponse> getFilteredHistory(int page, HistoryFilters historyFilters) throws IOException;

    Resource<MovementsListEvaResponse> getHistory(int page) throws IOException;
}
