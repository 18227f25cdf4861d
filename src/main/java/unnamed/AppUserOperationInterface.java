package unnamed;

import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.model.operations.GetRechargeInProgressResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What AppUserOperationRepository offers to the tasks and view models.
 */
public interface AppUserOperationInterface {
    Resource<DownloadInvoiceResponse> downloadInvoice(List<Integer> invoices) throws IOException;

    Resource<RechargeDetailsEvaResponse> getChargingByAccountIdAndChargingId(Long rechargeId, String chargingId) throws IOException;

    Resource<RechargeDetailsEvaResponse> getChargingInProgressSummary(Long rechargeId) throws IOException;

    Resource<RechargeDetailsEvaResponse> getChargingSummary(Long rechargeId, String sessionId, String transactionId) throws IOException;

    Resource<MovementsListEvaResponse> getFilteredHistory(int page, HistoryFilters filters, boolean landscapeApp, int invoiceAmount) throws IOException;

    Resource<MovementsListEvaResponse> getHistory(int page, boolean landscapeApp, int invoiceAmount) throws IOException;

    Resource<GetRechargeInProgressResponse> getRechargeInProgress() throws IOException;

    Resource<ReservationResponse> getReservationUser() throws IOException;

    Resource<CheckGetTransactionResponse> getTransaction() throws IOException;

    Resource requestInvoice(int code) throws IOException;
}
