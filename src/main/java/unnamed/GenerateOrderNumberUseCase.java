package unnamed;

import com.prinevio.azkarga.data.model.movements.OrderIdResponse;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks for the order number of a reservation or recharge payment.
 */
public class GenerateOrderNumberUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public String fcomp;
    public int nsuminis;
    public boolean postaplazo;
    public long socketId;
    public long postaplazohora;
    public double priceTot;

    public GenerateOrderNumberUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepareRecharge(String fcomp, int nsuminis, boolean postaplazo, long socketId, long postaplazohora,
            double priceTot, TaskCallback<Resource<OrderIdResponse>> callback) {
        setCallback(callback);
        this.fcomp = fcomp;
        this.nsuminis = nsuminis;
        this.postaplazo = postaplazo;
        this.socketId = socketId;
        this.postaplazohora = postaplazohora;
        this.priceTot = priceTot;
    }

    /**
     * An order with no amount, interop flag, spot or socket (the card storage token).
     */
    public void prepare(String fcomp, int nsuminis, TaskCallback<Resource<OrderIdResponse>> callback) {
        prepareRecharge(fcomp, nsuminis, false, 0L, 0L, 0.0, callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getPaymentInterface().generateOrderNumberReserveRecharge(
                    fcomp, nsuminis, postaplazo, socketId, postaplazohora, priceTot));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
