package unnamed;

import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * HistoryViewModel's filtered movements request: reads one page of the movements that match the
 * filters. setFilteredMovementsRequest must run before run().
 */
public class FilteredMovementsRepository extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public AppUserOperationInterface appUserOperationInterface;
    public int page;
    public HistoryFilters filters;
    public boolean onlyInvoices;
    public int pageSize;

    public FilteredMovementsRepository(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void setFilteredMovementsRequest(int page, HistoryFilters filters, boolean onlyInvoices, int pageSize, TaskCallback<Resource<MovementsListEvaResponse>> callback) {
        setCallback(callback);
        this.appUserOperationInterface = repositoryManager.getAppUserOperationInterface();
        this.page = page;
        this.filters = filters;
        this.onlyInvoices = onlyInvoices;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(appUserOperationInterface.getFilteredHistory(page, filters, onlyInvoices, pageSize));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
