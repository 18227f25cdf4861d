package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.ElectricVehicle;

import java.io.IOException;
import java.util.List;

/**
 * Loads the electric vehicle models of one brand for the route planner's vehicle step.
 */
public class GetVehicleModelsUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private String brand;

    public GetVehicleModelsUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(String brand, TaskCallback<Resource<List<ElectricVehicle>>> callback) {
        setCallback(callback);
        this.brand = brand;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getElectricVehicleInterface().getModels(brand));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
