/*
 * Background task that saves a ReservationRequest through ocppDataSource and reports progress as
 * Resource values. execute must be called before run: it stores the callback, fetches the data
 * source from the repository manager and keeps the request. run then posts a loading state
 * followed by either the save result or an error.
 */
package unnamed;

import com.prinevio.azkarga.data.model.operations.ReservationRequest;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class ReservationTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    public OcppDataSource ocppDataSource;
    public ReservationRequest reservationRequest;

    public ReservationTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    /**
     * Starts no work itself; it only prepares the fields that run reads.
     */
    public void execute(ReservationRequest reservationRequest, TaskCallback<Resource<ReservationResponse>> callback) {
        setCallback(callback);
        this.ocppDataSource = repositoryManager.getOcppInterface();
        this.reservationRequest = reservationRequest;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            Resource<ReservationResponse> response = this.ocppDataSource.save(reservationRequest);
            postResult(response);
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
