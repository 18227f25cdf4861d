package unnamed;

import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

/**
 * HistoryViewModel's invoice request: downloads the given invoices. setInvoicesRequest must run
 * before run().
 */
public class InvoiceDownloadRepository extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public AppUserOperationInterface appUserOperationInterface;
    public List<Integer> invoices;

    public InvoiceDownloadRepository(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void setInvoicesRequest(List<Integer> invoices, TaskCallback<Resource<DownloadInvoiceResponse>> callback) {
        setCallback(callback);
        this.appUserOperationInterface = repositoryManager.getAppUserOperationInterface();
        this.invoices = invoices;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(appUserOperationInterface.downloadInvoice(invoices));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
