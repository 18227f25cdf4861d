package unnamed;

import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.domain.model.Invoice;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What InvoiceRepository offers to the tasks and view models.
 */
public interface InvoiceDataSource {
    Resource<DownloadInvoiceResponse> download(Invoice invoice) throws IOException;
}
