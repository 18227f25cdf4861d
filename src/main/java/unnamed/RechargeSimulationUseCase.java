package unnamed;

import com.prinevio.azkarga.data.model.recharge.RechargeSimulationResponse;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks for the price simulation of a public recharge.
 */
public class RechargeSimulationUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public Double lat;
    public Double lng;
    public Long communicationNumber;
    public String plugType;
    public Double kiloWatts;

    public RechargeSimulationUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(Double lat, Double lng, Long communicationNumber, String plugType, Double kiloWatts,
            TaskCallback<Resource<RechargeSimulationResponse>> callback) {
        setCallback(callback);
        this.lat = lat;
        this.lng = lng;
        this.communicationNumber = communicationNumber;
        this.plugType = plugType;
        this.kiloWatts = kiloWatts;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppRechargeInterface().rechargeSimulation(
                    lat, lng, communicationNumber, plugType, kiloWatts));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
