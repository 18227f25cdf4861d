package unnamed;

import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * HistoryViewModel's movements request: reads one page of the user's movements.
 * setMovementsRequest must run before run().
 */
public class MovementsRepository extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public AppUserOperationInterface appUserOperationInterface;
    public int page;
    public boolean onlyInvoices;
    public int pageSize;

    public MovementsRepository(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void setMovementsRequest(int page, boolean onlyInvoices, int pageSize, TaskCallback<Resource<MovementsListEvaResponse>> callback) {
        setCallback(callback);
        this.appUserOperationInterface = repositoryManager.getAppUserOperationInterface();
        this.page = page;
        this.onlyInvoices = onlyInvoices;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(appUserOperationInterface.getHistory(page, onlyInvoices, pageSize));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
